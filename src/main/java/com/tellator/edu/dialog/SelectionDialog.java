/*
 * Shows a bottom-anchored dialog with a five-row wheel of category names taken from cates.
 * Scrolling keeps index and seleteStr on the centred item and enlarges that item's text. The
 * confirm button reports index through OnChoiceListener. setCates must be called before the first
 * show(), because onCreate builds the adapter from it, and setOnChoiceListener must be set before
 * confirm is tapped.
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
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.bean.CateInfo;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.OnWheelScrollListener;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择
 */
public class SelectionDialog extends Dialog {
    Context context;
    // 选中项的字体大小
    private int maxTextSize = 20;
    // 未选中项的字体大小
    private int minTextSize = 14;
    //分类滚轮
    @BindView(R.id.wheel)
    WheelView wheel;
    //适配器对象
    CalendarTextAdapter selectionAdapter;
    //选中的位置
    int index = 0;
    //选择的分类名称
    String seleteStr;
    OnChoiceListener onChoiceListener;
    List<CateInfo> cates;

    /**
     * 设置监听
     */
    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public void setCates(List<CateInfo> cates) {
        this.cates = cates;
    }

    public SelectionDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selection);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // The adapter gets the list, the starting index (0 unless changed) and the 20 and 14
        // sizes.
        selectionAdapter = new CalendarTextAdapter(context, cates, index, maxTextSize, minTextSize);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(selectionAdapter);
        wheel.setCurrentItem(index);

        //滚动事件
        wheel.addChangingListener(new OnWheelChangedListener() {
            // Runs on each item change. It reads the wheel's current item rather than newValue,
            // then stores that position and text so that confirm reports the centred row.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) selectionAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, selectionAdapter);
                index = wheel.getCurrentItem();
                seleteStr = currentText;
            }
        });

        /**
         * 滚动监听
         */
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            // Reapplies the sizes when scrolling stops, so the row that settles in the centre ends
            // at 20 and the rest at 14.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) selectionAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, selectionAdapter);
            }
        });
    }

    /**
     * 选项适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {

        /**
         * Holds the list passed in onCreate, so a later setCates call does not reach an adapter
         * that is already built.
         */
        List<CateInfo> cates;

        protected CalendarTextAdapter(Context context, List<CateInfo> cates, int currentItem, int maxsize, int minsize) {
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
            // Reads the list directly, so cates must be non-null before the wheel asks for a
            // count.
            return cates.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An empty list returns "" instead of calling get, which would throw; otherwise index
            // must lie in 0..size-1.
            if (cates.size()>0)
                return cates.get(index).cate_name;
            return "";
        }
    }

    /**
     * 选中与未选中的item样式不同
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Styles only the TextViews the adapter currently holds. Rows are matched by text, so two
        // categories with the same name both get the large size.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView currentText;
        for (int i = 0; i < size; i++) {
            currentText = (TextView) arrayList.get(i);
            if (curriteItemText.equals(currentText.getText().toString())) {
                // The one-argument TextView.setTextSize takes scaled pixels, so 20 and 14 are sp
                // values.
                currentText.setTextSize(maxTextSize);
            } else {
                currentText.setTextSize(minTextSize);
            }
        }
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // Passes the last position seen by the change listener, or 0 if the wheel never
                // moved; the second argument is always 0.
                onChoiceListener.onChoice(index, 0);
                dismiss();
                break;
        }
    }
}
