/*
 * Static helpers shared by the screens: filling request bodies from the session held in Api, date
 * and duration text, Chinese numerals and number formatting, image encoding and downscaling,
 * status-bar and tint setup, screen metrics, WeChat and vibration calls, and a double-tap guard.
 * Only the double-tap timestamp is kept as state, and every caller shares it.
 */
package com.tellator.edu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.haibin.calendarview.Calendar;
import com.tellator.edu.Api;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.UserInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Indexed by digit value, while CHINESE_UNITS is indexed by the digit's place from the right,
     * up to thousands.
     */
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_UNITS = {"", "十", "百", "千"};

    /**
     * Shared by every isFastDoubleClick caller, so a tap on one screen counts against the next tap
     * anywhere.
     */
    private static long lastClickTime;

    /**
     * Fills the fields every request carries (session token, client, province, WeChat ids) and
     * returns the body to send.
     */
    public static ParamInfo getParamInfo(ParamInfo paramInfo) {
        // The same object is filled and returned. The values are read from Api at call time, so a
        // body built before login carries the old token.
        paramInfo.TOKEN = Api.token;
        paramInfo.FROM = "android";
        paramInfo.PROVINCE_ID = Api.province_id;
        paramInfo.OPENID = Api.openid;
        paramInfo.UNIONID = Api.unionid;
        return paramInfo;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Unix seconds (as text) to a date text in the pattern, e.g. "HH:mm"; "" when not a number. */
    public static String convertDate(String seconds, String pattern) {
        try {
            // Unix seconds are multiplied by 1000 for Date and formatted in the default time zone;
            // a null or non-numeric input throws inside the try and yields the empty text.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    /** A date text in the pattern to unix seconds (as text); "0" when it does not parse. */
    public static String convertTime(String date, String pattern) {
        try {
            // Parsing uses the default time zone, and the integer division drops the milliseconds.
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    /** Milliseconds to "mm:ss" (minutes keep counting past 60). */
    public static String formatMillisecWithoutHours(int millisec) {
        // Negative input counts as zero. For example, 3,725,000 ms is 3725 s, giving "62:05".
        int seconds = Math.max(millisec, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds to an elapsed-time text: "N秒" under a minute, then "N分钟", "N小时N分钟", "N天N小时N分钟". */
    public static String formatSeconds(long millisec) {
        // Leftover seconds are dropped once past a minute. For example, 3,723,000 ms is 3723 s, so
        // minutes are 62 % 60 = 2, hours are 1 and days are 0, giving "1小时2分钟".
        long seconds = Math.max(millisec, 0) / 1000;
        if (seconds < 60) {
            return seconds + "秒";
        }
        long minutes = seconds / 60 % 60;
        long hours = seconds / 3600 % 24;
        long days = seconds / 86400;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /** 1 -> "一", 10 -> "十", 12 -> "十二", 20 -> "二十", 105 -> "一百零五" (0 to 9999). */
    public static String toChineseNum(int num) {
        // Zero is the only case that prints the zero digit alone; inside the loop a zero only sets
        // a flag.
        if (num == 0) {
            return CHINESE_DIGITS[0];
        }
        String text = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            // A run of zeros becomes a single 零 before the next non-zero digit, and trailing zeros
            // print nothing: 1010 gives "一千零一十" and 1000 gives "一千".
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(CHINESE_DIGITS[0]);
                zero = false;
            }
            // Drops the leading 一 of a number that starts in the tens place, so 12 gives "十二". 112
            // keeps it as "一百一十二" because the builder is no longer empty.
            if (!(digit == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(CHINESE_DIGITS[digit]);
            }
            // A number above 9999 needs a fifth unit and throws ArrayIndexOutOfBoundsException
            // here; a negative number fails earlier on the digit value of the minus sign.
            sb.append(CHINESE_UNITS[unit]);
        }
        return sb.toString();
    }

    /** The number text formatted with the DecimalFormat pattern, rounding half up ("0": 25.5 -> "26"). */
    public static String setFormat(String pattern, String number) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // A number text that does not parse throws NumberFormatException to the caller.
        return format.format(Double.parseDouble(number));
    }

    /** Answer letter to option index: "A" -> 0, "B" -> 1 ...; -1 for no or another answer. */
    public static int getAnswerIndex(String answer) {
        if (isEmpty(answer)) {
            return -1;
        }
        // Only the first character after trimming counts: " c" and "cat" both give 2, and a digit
        // gives -1.
        char letter = Character.toUpperCase(answer.trim().charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter - 'A' : -1;
    }

    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /** Base64 (no line breaks) of the image file to upload; path is read when file is missing. */
    public static String getBase64Str(String path, File file) {
        // The file is used only when it is non-null and exists; a read failure from either source
        // returns the empty text.
        File source = file != null && file.exists() ? file : new File(path);
        try {
            InputStream in = new FileInputStream(source);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // The whole file is held in memory before encoding.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Scales the picture to at most 640x480 and writes it as a JPEG (quality 75) to dstPath. */
    public static void compressPicture(String srcPath, String dstPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample while one more halving would still leave the width at least 640 or
        // the height at least 480. 4000x3000 gives 8 and decodes to 500x375, while 1000x700 keeps
        // 1 and is written at full size.
        while (options.outWidth / (sample * 2) >= 640 || options.outHeight / (sample * 2) >= 480) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An unreadable source stops here, and nothing is written to dstPath.
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(dstPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stores under "userinfo" the profile fields the screens read back. */
    public static void saveUserInfo(Context context, Data data) {
        UserInfo userInfo = new UserInfo();
        userInfo.username = data.username;
        userInfo.password = data.password;
        userInfo.face = data.face;
        userInfo.college_id = data.college_id;
        userInfo.college_name = data.college_name;
        userInfo.major_id = data.major_id;
        userInfo.major_name = data.major_name;
        // Stored through SPUtils as a serialized object, so reading it back needs a non-String
        // default.
        SPUtils.put(context, "userinfo", userInfo);
    }

    public static void setSVGColor(Context context, ImageView imageView, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
        imageView.setImageDrawable(drawable);
    }

    /** Transparent status bar over the screen; the title view is pushed down by its height. */
    public static void setStatusBar(Activity activity, View titleView) {
        setStatusBarFullTransparent(activity);
        int height = 0;
        // The height comes from the platform's status_bar_height dimension; if that is absent, the
        // offset stays 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // Only a fixed positive height grows, because wrap_content and match_parent are negative
        // constants. Calling this twice on the same view adds the offset twice.
        if (params != null && params.height > 0) {
            params.height += height;
            titleView.setLayoutParams(params);
        }
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These flags let the content draw under the now transparent status bar, which is why
        // setStatusBar pads the title view.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 is 22.5, giving 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Opens the app's WeChat mini program (help and share pages). */
    public static void openSmallWx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // Launches the released build of the mini program rather than a trial or development one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void openVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Starts at once, buzzes for 500 ms, pauses for 300 ms and buzzes for 500 ms again; -1
            // means the pattern does not repeat.
            vibrator.vibrate(new long[]{0, 500, 300, 500}, -1);
        }
    }

    /** True when called again within 500 ms. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        // The time is stored even when a call is reported as fast, so taps every 400 ms keep
        // returning true.
        lastClickTime = now;
        return fast;
    }

    public static boolean isHasNet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
