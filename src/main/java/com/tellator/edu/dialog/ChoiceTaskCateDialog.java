/*
 * A dialog at the bottom of the screen for picking a category and one of its children from a list
 * of CateInfo, using two linked wheels; the third wheel is hidden. setCates must be called before
 * the dialog is shown, because onCreate reads the first category and its first child. Turning the
 * first wheel rebuilds the second wheel from the new category's children and resets the child
 * choice. Turning the second wheel updates only the child choice. The confirm view hands the
 * stored names and ids to the OnChoiceListener.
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
import com.tellator.edu.network.bean.CateInfo;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.OnWheelScrollListener;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTaskCateDialog extends Dialog {
    Context context;
    @BindView(R.id.first_wv)
    WheelView firstWv;
    @BindView(R.id.second_wv)
    WheelView secondWv;
    @BindView(R.id.third_wv)
    WheelView thirdWv;
    CalendarTextAdapter firstAdapter;
    CalendarTextAdapter secondAdapter;
    CalendarTextAdapter thirdAdapter;
    /**
     * Text sizes, passed to setTextSize and so in sp, for the centred item and for every other
     * visible item.
     */
    private int maxTextSize = 18;
    private int minTextSize = 12;
    List<CateInfo> cates;
    OnChoiceListener   onCallBackListener;
    /**
     * The selection reported on confirm: set at first in onCreate, then updated by the wheel
     * listeners.
     */
    String parentCate,cate,parent_id,cate_id;
    public ChoiceTaskCateDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context=context;
    }

    public void setOnCallBackListener(OnChoiceListener listener) {
        this.onCallBackListener = listener;
    }

    public void setCates(List<CateInfo> cates) {
        this.cates = cates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cate_second);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        /* 只显示两级，第三级隐藏 */
        thirdWv.setVisibility(View.GONE);
        // An empty cates list, or a first category with no children, throws here.
        parentCate=cates.get(0).cate_name;
        parent_id="0";
        cate=cates.get(0).child.get(0).cate_name;
        cate_id="0";
        // firstIndex and secondIndex start at 0, so both wheels open on their first entry.
        firstAdapter = new CalendarTextAdapter(context, cates, firstIndex, maxTextSize, minTextSize);
        firstWv.setVisibleItems(5);
        firstWv.setViewAdapter(firstAdapter);
        firstWv.setCurrentItem(firstIndex);
        secondAdapter = new CalendarTextAdapter(context, cates.get(firstIndex).child, secondIndex, maxTextSize, minTextSize);
        secondWv.setVisibleItems(5);
        secondWv.setViewAdapter(secondAdapter);
        secondWv.setCurrentItem(secondIndex);
        firstWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each change highlights the new centre text, records that category and moves the
                // child choice to the category's first child; for example, moving to index 2 sets
                // parent_id to cates.get(2).cate_id and cate_id to the id of its first child.
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
                firstIndex = wheel.getCurrentItem();
                parentCate =currentText;
                cate=cates.get(firstIndex).child.get(0).cate_name;
                parent_id=cates.get(firstIndex).cate_id;
                cate=cates.get(firstIndex).child.get(0).cate_name;
                cate_id=cates.get(firstIndex).child.get(0).cate_id;
                // A new adapter is needed because each category has its own child list; the wheel
                // goes back to item 0 so that it matches the first child recorded above.
                secondAdapter = new CalendarTextAdapter(context, cates.get(wheel.getCurrentItem()).child, 0, maxTextSize, minTextSize);
                secondWv.setVisibleItems(5);
                secondWv.setViewAdapter(secondAdapter);
                secondWv.setCurrentItem(0);
            }
        });
        firstWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Applies the size highlight again to whatever item is centred when the scroll
                // ends.
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
            }
        });
        secondWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) secondAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, secondAdapter);
                cate =currentText;
                // The child is looked up inside the category at firstIndex, so this relies on the
                // first wheel's listener having already updated that index.
                cate_id=cates.get(firstIndex).child.get(wheel.getCurrentItem()).cate_id;
                parent_id=cates.get(firstIndex).cate_id;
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

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        // Close dismisses without reporting anything; confirm reports the current selection and
        // needs setOnCallBackListener to have been called first.
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                onCallBackListener.onChoice(parentCate,parent_id,cate,cate_id);
                dismiss();
                break;
        }
    }

    /**
     * Wheel adapter
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {
        List<CateInfo> cates;

        /**
         * Each row uses the item_birth_year layout with its text in tempValue; the sizes given
         * here let the base class tell the centre item from the rest.
         */
        protected CalendarTextAdapter(Context context, List<CateInfo> cates, int currentItem, int maxTextSize, int minTextSize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxTextSize, minTextSize);
            this.cates = cates;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {

            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so the wheel shows no items.
            return cates == null ? 0 : cates.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Returns an empty string when the list is empty; otherwise index must be a valid
            // position in cates.
            if (cates.size()>0){
                return cates.get(index).cate_name;
            }
            return "";
        }
    }



    /**
     * firstIndex tracks the chosen category; secondIndex is used only for the second wheel's
     * starting position.
     */
    int firstIndex = 0, secondIndex = 0;

    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Goes through the TextViews the adapter has created, enlarges any whose text equals the
        // given item to maxTextSize (18) and sets the rest to minTextSize (12); if two categories
        // share a name, both are enlarged.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView currentText;
        for (int i = 0; i < size; i++) {
            currentText = (TextView) arrayList.get(i);
            if (curriteItemText.equals(currentText.getText().toString())) {
                currentText.setTextSize(maxTextSize);
            } else {
                currentText.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Receives the category's name and id, then the chosen child's name and id.
     */
    public interface OnChoiceListener {
        public void onChoice(String mainText,String mainId,String itemText,String itemId);
    }

}
