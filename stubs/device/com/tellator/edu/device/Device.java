// The device: runs the app under Robolectric, the host here, and takes typed commands.
package com.tellator.edu.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tellator.edu.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The device's session, driven by {@link DeviceSession} from typed commands and by the job tests. */
public class Device {

    /** An activity on the back stack; caller and requestCode when started for a result. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry caller;
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<Entry>();
    private int toasts;

    /** what the commands printed, also kept for the tests */
    private final StringBuilder out = new StringBuilder();
    /** tests: an error fails at once; the typing user sees "error: …" and goes on */
    private final boolean strict;

    private Device(boolean strict) {
        this.strict = strict;
    }

    /** Opens the launcher activity as a user who allowed the permissions; the server stand-in must already run. */
    public static Device launch(boolean strict) throws Exception {
        Device d = new Device(strict);
        TestSupport.grantManifestPermissions();
        TestSupport.playServerMedia();
        d.start();
        return d;
    }

    /** Opens the launcher activity, as a finger on the app's icon does. */
    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        open(launch, -1);
        settle();
        say("ready " + (stack.isEmpty() ? "(app closed)" : top().getClass().getName()));
    }

    /** Runs the commands in turn; returns what they printed. */
    public String run(String... commands) {
        int from = out.length();
        for (String c : commands) {
            if (!command(c)) {
                break;
            }
        }
        return out.substring(from);
    }

    /** The activity on top, or null when the app closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : top();
    }

    /** A visible view by id name or "text", topmost window first. */
    public View view(String target) {
        return find(target);
    }

    /** The text of a visible TextView by id name. */
    public String text(String id) {
        return String.valueOf(((TextView) find(id)).getText());
    }

    public boolean isOpen() {
        return !stack.isEmpty();
    }

    /** Destroys the activities still open, as at a test's end (else they stay subscribed to the app's RxBus). */
    public void close() {
        while (!stack.isEmpty()) {
            Entry e = stack.peek();
            e.controller.get().finish();
            close(e, false);
        }
    }

    /** Runs one command; false on quit. */
    boolean command(String line) {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        try {
            if ("quit".equals(words[0]) || "exit".equals(words[0])) {
                return false;
            } else if ("show".equals(words[0])) {
                for (View window : windows()) {
                    say("window " + owner(window));
                    walk(window, 1, null, true);
                }
            } else if ("click".equals(words[0])) {
                View v = find(arg);
                TestSupport.resetButterKnifeDebounce();
                click(v);
                settle();
                say("ok " + where());
            } else if ("type".equals(words[0])) {
                String target = target(arg);
                View v = find(target);
                if (!(v instanceof EditText)) {
                    throw new IllegalArgumentException("not an EditText: " + target);
                }
                ((EditText) v).setText(unquote(arg.substring(target.length()).trim()));
                settle();
                say("ok");
            } else if ("tap".equals(words[0]) || "drag".equals(words[0])) {
                String target = target(arg);
                String[] xy = arg.substring(target.length()).trim().split("\\s+");
                if (xy.length != 2) {
                    throw new IllegalArgumentException(words[0] + " TARGET " + ("tap".equals(words[0]) ? "X Y" : "DX DY"));
                }
                TestSupport.resetButterKnifeDebounce();
                touch(find(target), "tap".equals(words[0]), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                settle();
                say("ok " + where());
            } else if ("relaunch".equals(words[0])) {
                close();
                start();
            } else if ("back".equals(words[0])) {
                back();
                settle();
                say("ok " + where());
            } else if ("wait".equals(words[0])) {
                TestSupport.advance(Long.parseLong(arg));
                settle();
                say("ok " + where());
            } else if ("toast".equals(words[0])) {
                say(ShadowToast.getTextOfLatestToast() == null ? "(no toast)" : ShadowToast.getTextOfLatestToast());
            } else if ("activity".equals(words[0])) {
                StringBuilder b = new StringBuilder();
                for (Entry e : stack) {
                    b.append(b.length() == 0 ? "" : " < ").append(e.controller.get().getClass().getName());
                }
                say(b.toString());
            } else {
                say("error: unknown command " + words[0] + " (show, click, type, tap, drag, back, relaunch, wait, toast, activity, quit)");
            }
        } catch (Exception | AssertionError e) {
            if (strict) {
                throw new AssertionError(line + " at " + where() + ": " + e, e);
            }
            say("error: " + e + appFrame(e));
        }
        return true;
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    // activities

    /** Runs the looper and follows what the app did, until nothing more happens. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            TestSupport.settle();
            finishPageScrolls();
            if (!sync()) {
                break;
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** A ViewPager scrolls to a new page as it is drawn, which nothing does here: runs such scrolls to their end. */
    private void finishPageScrolls() {
        if (stack.isEmpty()) {
            return;
        }
        for (View w : windows()) {
            List<View> views = new ArrayList<View>();
            walk(w, 0, views, false);
            for (View v : views) {
                if (v instanceof ViewPager) {
                    ViewPager p = (ViewPager) v;
                    for (int i = 0; i < 60 && p.getWidth() > 0 && p.getScrollX() != p.getCurrentItem() * p.getWidth(); i++) {
                        TestSupport.advance(20);
                        p.computeScroll();
                    }
                }
            }
        }
    }

    /** Answers a permission request, opens started activities, closes finished ones; true if any. */
    private boolean sync() throws Exception {
        if (stack.isEmpty()) {
            return false;
        }
        boolean changed = TestSupport.answerPermissionRequest(top());
        List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
        ShadowActivity.IntentForResult s;
        while ((s = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            shadowOf(top()).getNextStartedActivity(); // the same start, kept in a second list
            started.add(0, s);
        }
        for (ShadowActivity.IntentForResult start : started) {
            if (!TestSupport.REQUEST_PERMISSIONS.equals(start.intent.getAction())) {
                open(start.intent, start.requestCode);
                changed = true;
            }
        }
        for (Entry e : new ArrayList<Entry>(stack)) {
            if (e.controller.get().isFinishing()) {
                close(e, true);
                changed = true;
            }
        }
        return changed;
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            cn = ri == null ? null : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        // An intent whose activity is outside the app, or that resolves to nothing, is only
        // reported here and nothing opens; Android would start the other app's activity or throw
        // ActivityNotFoundException when nothing resolves.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            say("started outside the app: " + intent);
            return;
        }
        ActivityInfo info = pm.getActivityInfo(cn, 0);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : new ArrayList<Entry>(stack)) {
                e.controller.get().finish();
                close(e, false);
            }
        }
        Entry existing = null;
        for (Entry e : stack) {
            if (e.controller.get().getClass().getName().equals(cn.getClassName())) {
                existing = e;
                break;
            }
        }
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // An existing instance always receives the intent through newIntent here; on Android,
        // FLAG_ACTIVITY_CLEAR_TOP on a standard-mode activity without FLAG_ACTIVITY_SINGLE_TOP
        // finishes that instance and creates a new one instead.
        if (existing != null && (clearTop || (singleTop && existing == stack.peek()))) {
            while (stack.peek() != existing) {
                Entry above = stack.peek();
                above.controller.get().finish();
                close(above, true);
            }
            existing.controller.newIntent(intent);
            resume(existing);
            return;
        }
        Entry caller = stack.peek();
        if (caller != null && caller.resumed) {
            // The caller is paused and stopped before the new activity is built; on Android the
            // new activity's onCreate, onStart and onResume run between the caller's onPause and
            // its onStop.
            caller.controller.pause().stop();
            caller.resumed = false;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        stack.push(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, caller));
    }

    /** Removes a finished activity; its result goes to its caller, the one below is resumed. */
    private void close(Entry e, boolean resumeBelow) {
        boolean wasTop = e == stack.peek();
        stack.remove(e);
        if (e.resumed) {
            e.controller.pause().stop();
            e.resumed = false;
        }
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            ShadowActivity finished = shadowOf(e.controller.get());
            shadowOf(e.caller.controller.get()).receiveResult(e.intent, finished.getResultCode(),
                    finished.getResultIntent());
        }
        // The finished activity is stopped and destroyed before the one below is restarted and
        // resumed; on Android the one below resumes first, and the finished one's onStop and
        // onDestroy come after.
        e.controller.destroy();
        if (wasTop && resumeBelow && !stack.isEmpty()) {
            resume(stack.peek());
        }
    }

    private static void resume(Entry e) {
        if (!e.resumed) {
            e.controller.restart().resume();
            e.resumed = true;
        }
    }

    private void back() {
        List<View> windows = windows();
        View w = windows.get(windows.size() - 1);
        if (windows.size() > 1) {
            Dialog d = dialogOf(w);
            if (d != null) {
                d.onBackPressed(); // cancels it when it is cancelable
                return;
            }
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            if (!w.isAttachedToWindow()) {
                return; // the popup took it
            }
        }
        top().onBackPressed();
    }

    // windows and views

    /** The top activity's window, then its open dialogs and popups in the order shown (last is on top). */
    private List<View> windows() {
        Activity a = top();
        View decor = a.getWindow().getDecorView();
        List<View> out = new ArrayList<View>();
        out.add(decor);
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (w != decor && w.getVisibility() == View.VISIBLE && activityOf(w.getContext()) == a) {
                out.add(w);
            }
        }
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static Dialog dialogOf(View window) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == window) {
                return d;
            }
        }
        return null;
    }

    private String owner(View window) {
        if (window == top().getWindow().getDecorView()) {
            return name(top());
        }
        Dialog d = dialogOf(window);
        if (d != null) {
            return name(d);
        }
        try { // a PopupWindow's PopupDecorView: its outer instance
            Field outer = window.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return name(outer.get(window));
        } catch (ReflectiveOperationException e) {
            return "PopupWindow";
        }
    }

    private String where() {
        if (stack.isEmpty()) {
            return "(app closed)";
        }
        List<View> windows = windows();
        String s = name(top());
        return windows.size() > 1 ? s + " / " + owner(windows.get(windows.size() - 1)) : s;
    }

    private static String name(Object o) {
        String s = o.getClass().getSimpleName();
        return s.isEmpty() ? o.getClass().getName() : s;
    }

    /** The TARGET at the start of a command's argument: a "text" (with its #n), else the first word. */
    private static String target(String arg) {
        if (!arg.startsWith("\"")) {
            return arg.split("\\s+")[0];
        }
        Matcher m = Pattern.compile("\"[^\"]*\"(#\\d+)?").matcher(arg);
        return m.lookingAt() ? m.group() : arg;
    }

    /**
     * A view by id name, or "text" (equal first, then contained; hints too), topmost window first;
     * TARGET#n: the n-th of those.
     */
    private View find(String target) {
        int nth = 1;
        Matcher m = Pattern.compile("(.*)#(\\d+)").matcher(target);
        if (m.matches() && (!target.startsWith("\"") || m.group(1).endsWith("\""))) {
            target = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        if (target.isEmpty()) {
            throw new IllegalArgumentException("name an id or a \"text\"");
        }
        boolean byText = target.startsWith("\"");
        String text = unquote(target);
        int id = 0;
        if (!byText) {
            Resources r = top().getResources();
            id = r.getIdentifier(target, "id", top().getPackageName());
            if (id == 0) {
                id = r.getIdentifier(target, "id", "android");
            }
            if (id == 0) {
                throw new IllegalArgumentException("no id named " + target);
            }
        }
        List<View> windows = windows();
        List<View> found = new ArrayList<View>();
        for (int pass = 0; pass < (byText ? 2 : 1); pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<View> views = new ArrayList<View>();
                walk(windows.get(i), 0, views, false);
                for (View v : views) {
                    if ((byText ? matches(v, text, pass == 0) : v.getId() == id) && !found.contains(v)) {
                        found.add(v);
                    }
                }
            }
        }
        if (found.size() < nth) {
            throw new IllegalArgumentException(found.isEmpty() ? "no visible view " + target
                    : "only " + found.size() + " visible views " + target);
        }
        return found.get(nth - 1);
    }

    private static boolean matches(View v, String text, boolean exact) {
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView t = (TextView) v;
        String s = String.valueOf(t.getText()).trim();
        String hint = t.getText().length() == 0 && t.getHint() != null ? t.getHint().toString().trim() : null;
        return exact ? s.equals(text) || text.equals(hint)
                : s.contains(text) || (hint != null && hint.contains(text));
    }

    /** performClick on the view or its nearest clickable parent; a list row: its list's item click. */
    private static void click(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable()) {
                if (!x.isEnabled()) {
                    throw new IllegalStateException("disabled: " + describe(x));
                }
                x.performClick();
                return;
            }
            ViewParent p = x.getParent();
            if (p instanceof AdapterView && ((AdapterView<?>) p).getOnItemClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) p;
                int position = list.getPositionForView(x);
                list.performItemClick(x, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalStateException("not clickable: " + describe(v));
    }

    /**
     * A finger on the view's window: a tap at x,y dp inside the view, or a drag from the centre of its part
     * on the screen by x,y dp in steps, held still, then lifted.
     */
    private void touch(View v, boolean tap, float x, float y) {
        float density = v.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException("off the screen: " + describe(v));
        }
        if (tap && (x < 0 || y < 0 || x * density > v.getWidth() || y * density > v.getHeight())) {
            throw new IllegalArgumentException("outside the view: " + describe(v) + " " + size(v));
        }
        float fromX = tap ? at[0] + x * density : shown.exactCenterX();
        float fromY = tap ? at[1] + y * density : shown.exactCenterY();
        if (!shown.contains((int) fromX, (int) fromY)) {
            throw new IllegalArgumentException("that point is off the screen: drag the page first");
        }
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        finger(root, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        float toX = fromX;
        float toY = fromY;
        if (!tap) {
            for (int i = 1; i <= 10; i++) {
                frame();
                toX = fromX + x * density * i / 10;
                toY = fromY + y * density * i / 10;
                finger(root, down, MotionEvent.ACTION_MOVE, toX, toY);
            }
            for (int i = 0; i < 8; i++) {
                frame(); // held still: the lift flings nothing
            }
            finger(root, down, MotionEvent.ACTION_MOVE, toX, toY);
        }
        frame();
        finger(root, down, MotionEvent.ACTION_UP, toX, toY);
        ClickableSpan link = tap && v instanceof TextView ? linkAt((TextView) v, x * density, y * density) : null;
        if (link != null) {
            link.onClick(v); // what LinkMovementMethod does, whose hit test needs real fonts (Robolectric has none)
        }
        for (int i = 0; i < 40; i++) {
            frame();
            for (View w : windows()) {
                List<View> views = new ArrayList<View>();
                walk(w, 0, views, false);
                for (View view : views) {
                    view.computeScroll(); // what drawing a frame does: scrollers move on
                }
            }
        }
    }

    private static void finger(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** 16 ms on the main looper's clock. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static String size(View v) {
        float density = v.getResources().getDisplayMetrics().density;
        return Math.round(v.getWidth() / density) + "x" + Math.round(v.getHeight() / density) + "dp";
    }

    /** Walks the views a user can see (not gone, invisible or scrolled out sideways), collecting and/or printing them. */
    private void walk(View v, int depth, List<View> views, boolean print) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (views != null) {
            views.add(v);
        }
        if (print) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                b.append("  ");
            }
            say(b.append(describe(v)).append(' ').append(size(v)).toString());
            if (v instanceof TextView) {
                links((TextView) v, b.toString().replaceAll("\\S.*", "  "));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                int left = c.getLeft() - g.getScrollX() + (int) c.getTranslationX();
                boolean aside = g.getWidth() > 0 && c.getWidth() > 0 && (left >= g.getWidth() || left + c.getWidth() <= 0);
                if (!aside) {
                    walk(c, depth + 1, views, print);
                }
            }
        }
    }

    /** The text's link under the point (px inside the view), or null. */
    private static ClickableSpan linkAt(TextView t, float x, float y) {
        Layout layout = t.getLayout();
        if (!(t.getText() instanceof Spanned) || layout == null) {
            return null;
        }
        Spanned text = (Spanned) t.getText();
        int line = layout.getLineForVertical((int) (y - t.getTotalPaddingTop() + t.getScrollY()));
        float h = x - t.getTotalPaddingLeft() + t.getScrollX();
        for (ClickableSpan link : text.getSpans(layout.getLineStart(line), layout.getLineEnd(line), ClickableSpan.class)) {
            int start = Math.max(text.getSpanStart(link), layout.getLineStart(line));
            int end = Math.min(text.getSpanEnd(link), layout.getLineEnd(line));
            if (start < end && h >= layout.getPrimaryHorizontal(start) && h < layout.getPrimaryHorizontal(end - 1) + 1) {
                return link;
            }
        }
        return null;
    }

    /** Where the text's links are, in dp inside the view, to tap them. */
    private void links(TextView t, String indent) {
        Layout layout = t.getLayout();
        if (!(t.getText() instanceof Spanned) || layout == null) {
            return;
        }
        Spanned text = (Spanned) t.getText();
        float density = t.getResources().getDisplayMetrics().density;
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            int line = layout.getLineForOffset(start);
            float x = (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(Math.min(end, layout.getLineEnd(line)) - 1)) / 2
                    + t.getTotalPaddingLeft() - t.getScrollX();
            float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + t.getTotalPaddingTop() - t.getScrollY();
            say(indent + "link \"" + text.subSequence(start, end) + "\" at " + Math.round(x / density) + " " + Math.round(y / density));
        }
    }

    private static String describe(View v) {
        StringBuilder b = new StringBuilder(name(v));
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) { // a resource id, not a generated one
            try {
                String id = v.getResources().getResourceEntryName(v.getId());
                b.append(" #").append(id);
            } catch (Resources.NotFoundException e) {
                // not in the resources
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            b.append(" \"").append(shorten(t.getText())).append('"');
            if (t.getText().length() == 0 && t.getHint() != null) {
                b.append(" hint \"").append(shorten(t.getHint())).append('"');
            }
        }
        if (v instanceof ProgressBar) {
            b.append(' ').append(((ProgressBar) v).getProgress()).append('/').append(((ProgressBar) v).getMax());
        }
        if (v.getContentDescription() != null) {
            b.append(" (").append(shorten(v.getContentDescription())).append(')');
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            b.append(" [checked]");
        } else if (v.isSelected()) {
            b.append(" [selected]");
        }
        if (!v.isEnabled()) {
            b.append(" [disabled]");
        }
        if (v.isClickable()) {
            b.append(" [clickable]");
        }
        return b.toString();
    }

    private static String shorten(CharSequence text) {
        String s = String.valueOf(text).replace("\n", "\\n");
        return s.length() > 60 ? s.substring(0, 60) + "…" : s;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    /** Where in the app's code an error came from, if it did. */
    private static String appFrame(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement f : t.getStackTrace()) {
                String c = f.getClassName();
                if (c.startsWith("com.tellator.edu.") && !c.startsWith("com.tellator.edu.device.")
                        && !c.startsWith("com.tellator.edu.TestSupport")) {
                    return " (at " + f + ")";
                }
            }
        }
        return "";
    }

    private void say(String s) {
        out.append(s).append('\n');
        if (!strict) {
            System.out.println(s);
            System.out.flush();
        }
    }
}
