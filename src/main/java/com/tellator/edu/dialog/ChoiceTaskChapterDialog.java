/*
 * Shows a dialog at the bottom of the screen with two linked wheels: the first lists the chapters
 * passed to setData, and the second lists the sections of the chapter currently picked. Change
 * listeners on both wheels keep four shared fields (chapter, chapter_id, section, section_id) in
 * step with the wheels. The confirm button passes those fields to the OnChoiceListener and then
 * dismisses the dialog. setData must run before the dialog is first shown, because onCreate reads
 * the list at once. The scroll listeners and setTextviewSize enlarge the centred row's text and
 * shrink every other row.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.OnWheelScrollListener;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTaskChapterDialog extends Dialog {
    @BindView(R.id.first_wv)
    WheelView firstWv;
    @BindView(R.id.second_wv)
    WheelView secondWv;
    @BindView(R.id.third_wv)
    WheelView thirdWv;

    /**
     * Adapters are replaced rather than refilled: secondAdapter gets a new instance each time the
     * chapter changes, and the section wheel's listeners always read the current one through this
     * field.
     */
    CalendarTextAdapter firstAdapter, secondAdapter, thirdAdapter;
    /**
     * Text sizes for the centred row and for every other row; they are passed into each adapter
     * and reused by setTextviewSize.
     */
    private int maxTextSize = 18;
    private int minTextSize = 12;
    /**
     * Wheel positions; after onCreate only firstIndex changes, tracking the chapter wheel so the
     * section listener knows which chapter's sections it is reading.
     */
    int firstIndex = 0, secondIndex = 0, thirdIndex = 0;

    Context context;
    List<CourseInfo> list;//章节列表
    public ChoiceTaskChapterDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }
    OnChoiceListener onCallBackListener;
    public void setOnCallBackListener(OnChoiceListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }
    /**
     * Stores the reference without copying it. The list must be non-empty, and its first entry
     * must have a non-empty child list, because onCreate indexes both at 0.
     */
    public void setData(List<CourseInfo> list) {
        this.list = list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cate_second);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Only two levels are picked here, so the third wheel in the layout is hidden.
        thirdWv.setVisibility(View.GONE);

        // Seeds the result so that confirming without touching a wheel reports the first chapter
        // and its first section, with both ids as "0".
        chapter = list.get(0).title;
        section = list.get(0).child.get(0).title;
        chapter_id = "0";
        section_id = "0";

        firstAdapter = new CalendarTextAdapter(context, list, firstIndex, maxTextSize, minTextSize);
        firstWv.setVisibleItems(5);
        firstWv.setViewAdapter(firstAdapter);
        firstWv.setCurrentItem(firstIndex);

        // The section wheel starts on the child list of chapter firstIndex, which is 0 at this
        // point.
        secondAdapter = new CalendarTextAdapter(context, list.get(firstIndex).child, secondIndex, maxTextSize, minTextSize);
        secondWv.setVisibleItems(5);
        secondWv.setViewAdapter(secondAdapter);
        secondWv.setCurrentItem(secondIndex);

        firstWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The text comes from the wheel's own position, not from newValue, so chapter
                // holds whichever row is centred when the event fires.
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
                firstIndex = wheel.getCurrentItem();
                chapter = currentText;
                // Row 0 is handled apart: both ids are "0" and its sections come from its child
                // list. Any other row takes its chapter_id and reads the section and section_id
                // from its childs list. Example: moving to row 2 sets chapter_id to
                // list.get(2).chapter_id and section_id to the first entry of list.get(2).childs.
                if (firstIndex == 0) {
                    chapter_id = "0";
                    section_id = "0";
                    section = list.get(firstIndex).child.get(0).title;
                    // A fresh adapter plus setCurrentItem(0) resets the section wheel, so section
                    // and section_id match the row it shows.
                    secondAdapter = new CalendarTextAdapter(context, list.get(wheel.getCurrentItem()).child, 0, maxTextSize, minTextSize);
                    secondWv.setVisibleItems(5);
                    secondWv.setViewAdapter(secondAdapter);
                    secondWv.setCurrentItem(0);
                } else {
                    chapter_id = list.get(firstIndex).chapter_id;
                    section_id = list.get(firstIndex).childs.get(0).section_id;
                    section = list.get(firstIndex).childs.get(0).title;
                    secondAdapter = new CalendarTextAdapter(context, list.get(wheel.getCurrentItem()).childs, 0, maxTextSize, minTextSize);
                    secondWv.setVisibleItems(5);
                    secondWv.setViewAdapter(secondAdapter);
                    secondWv.setCurrentItem(0);
                }
            }
        });

        firstWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Repeats the sizing once a scroll ends, so the row it finally settles on is the
                // large one.
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
            }
        });

        secondWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) secondAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, secondAdapter);
                // Section ids follow the same split as the chapter wheel: "0" while the first
                // chapter is selected, otherwise the section_id at the centred position of that
                // chapter's childs list.
                if (firstIndex == 0) {
                    chapter_id = "0";
                    section_id = "0";
                } else {
                    chapter_id = list.get(firstIndex).chapter_id;
                    section_id = list.get(firstIndex).childs.get(wheel.getCurrentItem()).section_id;
                }
                section = currentText;
            }
        });

        secondWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) secondAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, secondAdapter);
            }
        });

    }
    /**
     * The pending choice, written by the wheel listeners and read only when the confirm button is
     * tapped.
     */
    String chapter, chapter_id, section, section_id;

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // onCallBackListener must have been set by this point, because it is called
                // directly.
                onCallBackListener.onChoice(chapter,chapter_id,  section, section_id);
                dismiss();
                break;
        }
    }
    public interface OnChoiceListener {
        void onChoice(String chapter, String chapter_id,  String section, String section_id);
    }

    /**
     * Wheel adapter that shows the title of each CourseInfo in cates, using the item_birth_year
     * row layout and its tempValue text view.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {
        List<CourseInfo> cates;

        protected CalendarTextAdapter(Context context, List<CourseInfo> cates, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.cates = cates;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so a wheel with no data shows no rows.
            return cates == null ? 0 : cates.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Returns an empty string when the list is empty instead of indexing into it.
            if (cates.size() > 0) {
                return cates.get(index).title;
            }
            return "";
        }
    }
    /**
     * Walks the row views the adapter currently holds, giving the large size to any row whose text
     * equals the given text and the small size to the rest. Matching is by text, so two rows with
     * the same title, for example two sections both called "Review", would both be enlarged.
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }

}
