/*
 * Shows a bottom-anchored dialog with three linked wheels for picking a category from a
 * three-level CateInfo tree, and reports the chosen cate_id through OnCallBackListener when the
 * user confirms. setCates must be called before the dialog is first shown, because onCreate builds
 * all three wheel adapters from that list right away. Turning an upper wheel rebuilds the adapters
 * below it from the selected node's child list and resets them to their first entry. cate_id
 * follows the deepest level that has an entry. The shared index fields let the lower wheels'
 * listeners find their parent nodes, and setTextviewSize enlarges whichever held item matches the
 * current selection.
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
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.CateInfo;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.OnWheelScrollListener;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

public class CateThirdDiaog extends Dialog {
    /**
     * Three-level tree: each entry's child holds the second level, and each of those children's
     * child holds the third; a null child list counts as zero items in the adapter.
     */
    List<CateInfo> cates;
    Context context;
    OnCallBackListener onCallBackListener;
    /**
     * Id reported on confirm. It holds the third-level id when the current second-level node has
     * third-level entries, and the second-level id otherwise.
     */
    String cate_id;
    @BindView(R.id.first_wv)
    WheelView firstWv;
    @BindView(R.id.second_wv)
    WheelView secondWv;
    @BindView(R.id.third_wv)
    WheelView thirdWv;
    /**
     * Text sizes for the selected item and for every other item, applied by setTextviewSize and
     * also passed to each adapter.
     */
    private int maxTextSize = 18;
    private int minTextSize = 12;
    CalendarTextAdapter firstAdapter;
    CalendarTextAdapter secondAdapter;
    CalendarTextAdapter thirdAdapter;
    /**
     * Selected position per wheel. They start at 0, so the dialog opens on the first entry at each
     * level.
     */
    int firstIndex = 0;
    int secondIndex = 0;
    int thirdIndex = 0;

    public CateThirdDiaog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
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
        // Precondition: cates is non-null and not empty, and for the next steps its entry at
        // firstIndex has a non-empty child list.
        firstAdapter = new CalendarTextAdapter(context, cates, firstIndex, maxTextSize, minTextSize);
        firstWv.setVisibleItems(5);
        firstWv.setViewAdapter(firstAdapter);
        firstWv.setCurrentItem(firstIndex);
        secondAdapter = new CalendarTextAdapter(context, cates.get(firstIndex).child, secondIndex, maxTextSize, minTextSize);
        secondWv.setVisibleItems(5);
        secondWv.setViewAdapter(secondAdapter);
        secondWv.setCurrentItem(secondIndex);
        // The third-level list may be null; CalendarTextAdapter then reports zero items, so the
        // wheel is simply empty.
        thirdAdapter = new CalendarTextAdapter(context, cates.get(firstIndex).child.get(secondIndex).child, thirdIndex, maxTextSize, minTextSize);
        thirdWv.setVisibleItems(5);
        thirdWv.setViewAdapter(thirdAdapter);
        thirdWv.setCurrentItem(thirdIndex);
        // Starts with the second-level id and replaces it only if a third-level entry exists at
        // thirdIndex; for example, a second-level node whose child is null or empty keeps its own
        // id.
        cate_id = cates.get(firstIndex).child.get(secondIndex).cate_id;
        if (cates.get(firstIndex).child.get(secondIndex).child != null
                && cates.get(firstIndex).child.get(secondIndex).child.size() > thirdIndex) {
            cate_id = cates.get(firstIndex).child.get(secondIndex).child.get(thirdIndex).cate_id;
        }
        firstWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
                // Changing the root invalidates both lower selections, so secondIndex resets to 0
                // and both lower wheels get fresh adapters built from the new root's first child.
                firstIndex = wheel.getCurrentItem();
                secondIndex = 0;
                cate_id = cates.get(firstIndex).child.get(0).cate_id;
                secondAdapter = new CalendarTextAdapter(context, cates.get(wheel.getCurrentItem()).child, 0, maxTextSize, minTextSize);
                secondWv.setVisibleItems(5);
                secondWv.setViewAdapter(secondAdapter);
                secondWv.setCurrentItem(0);
                thirdAdapter = new CalendarTextAdapter(context, cates.get(firstIndex).child.get(0).child, 0, maxTextSize, minTextSize);
                thirdWv.setVisibleItems(5);
                thirdWv.setViewAdapter(thirdAdapter);
                thirdWv.setCurrentItem(0);
                // A null third-level list hides the wheel but keeps its space (INVISIBLE); an
                // empty but non-null list leaves it visible with no items.
                thirdWv.setVisibility(cates.get(firstIndex).child.get(0).child != null ? View.VISIBLE : View.INVISIBLE);
                if (cates.get(firstIndex).child.get(0).child != null && cates.get(firstIndex).child.get(0).child.size() > 0) {
                    cate_id = cates.get(firstIndex).child.get(0).child.get(0).cate_id;
                }
            }
        });
        firstWv.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // Re-applies the sizing once scrolling stops, using the wheel's final item.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) firstAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, firstAdapter);
            }
        });
        secondWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) secondAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, secondAdapter);
                cate_id = cates.get(firstIndex).child.get(wheel.getCurrentItem()).cate_id;
                // secondIndex must be kept current here because the third wheel's listener
                // resolves its list through the entry at firstIndex and then secondIndex.
                secondIndex = wheel.getCurrentItem();
                // Only a non-null third-level list gets a new adapter; otherwise the third wheel
                // is hidden and cate_id stays the second-level id set above.
                if (cates.get(firstIndex).child.get(wheel.getCurrentItem()).child != null) {
                    thirdWv.setVisibility(View.VISIBLE);
                    thirdAdapter = new CalendarTextAdapter(context, cates.get(firstIndex).child.get(wheel.getCurrentItem()).child, 0, maxTextSize, minTextSize);
                    thirdWv.setVisibleItems(5);
                    thirdWv.setViewAdapter(thirdAdapter);
                    thirdWv.setCurrentItem(0);
                    if (cates.get(firstIndex).child.get(wheel.getCurrentItem()).child.size() > 0) {
                        cate_id = cates.get(firstIndex).child.get(wheel.getCurrentItem()).child.get(0).cate_id;
                    }
                } else {
                    thirdWv.setVisibility(View.INVISIBLE);
                }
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
        thirdWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) thirdAdapter.getItemText(wheel.getCurrentItem());
                // Resolves the id through firstIndex and secondIndex, so both must already reflect
                // the upper wheels' current positions.
                cate_id = cates.get(firstIndex).child.get(secondIndex).child.get(wheel.getCurrentItem()).cate_id;
                setTextviewSize(currentText, thirdAdapter);
            }
        });
        thirdWv.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) thirdAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, thirdAdapter);
            }
        });
    }

    /**
     * Close dismisses without a callback; confirm requires setOnCallBackListener to have been
     * called, since onChoice is invoked on the listener directly.
     */
    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // cate_id starts at the initially shown selection and follows every wheel change.
                onCallBackListener.onChoice(cate_id);
                dismiss();
                break;
        }
    }

    // Enlarges the item matching the selected text and shrinks all others
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Only the views the adapter currently holds are resized, and each must be a TextView.
        // Matching is by text, so two items with the same name are both enlarged; for example,
        // with "A" selected and held views "A" and "B", A gets 18 and B gets 12.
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

    /**
     * Wheel adapter over one level's list: each item is inflated from item_birth_year and shows
     * cate_name in R.id.tempValue. The same class serves all three wheels.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {

        List<CateInfo> cates;

        protected CalendarTextAdapter(Context context, List<CateInfo> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.cates = list;

            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {

            // Adds nothing to the base class; item views come entirely from
            // AbstractWheelTextAdapter1.
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero items, which is how the third wheel copes with a
            // second-level node that has no child list.
            return cates == null ? 0 : cates.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An empty or null list yields an empty string instead of an index into the list.
            if (getItemsCount() > 0) {
                return cates.get(index).cate_name;
            } else {
                return "";
            }
        }
    }
}
