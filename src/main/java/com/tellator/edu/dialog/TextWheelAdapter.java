/*
 * Feeds a list of strings to a WheelView and enlarges the item at the centre. attach sets the
 * wheel to five visible rows, installs this adapter, selects an index, and adds listeners that
 * resize the texts whenever the current item changes or a scroll finishes. setTextSize gives the
 * large size to every visible row whose text equals the current item's text and the small size to
 * the rest. setItems replaces the list and returns the wheel to its first item.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.OnWheelScrollListener;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/** Wheel adapter over plain strings, shared by the pickers of this package. */
class TextWheelAdapter extends AbstractWheelTextAdapter1 {

    private static final int MAX_TEXT_SIZE = 20;
    private static final int MIN_TEXT_SIZE = 14;

    List<String> items;

    TextWheelAdapter(Context context, List<String> items, int currentItem) {
        // Every caller passes the same index here as to attach, so the enlarged text starts on the
        // selected row.
        super(context, R.layout.item_birth_year, 0, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        this.items = items;
        // Item text goes into the R.id.tempValue view of the item layout.
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An out-of-range index, such as any index on an empty list, yields an empty string
        // instead of throwing.
        if (index >= 0 && index < items.size())
            return items.get(index);
        return "";
    }

    /** Puts this adapter on the wheel at index and keeps the text sizes in step with the wheel. */
    void attach(WheelView wheel, int index) {
        // Five rows are visible, with the current one in the middle.
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(this);
        wheel.setCurrentItem(index);
        wheel.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Resizes on every change and again when scrolling stops, so the final row ends up
                // enlarged.
                setTextSize(wheel.getCurrentItem());
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                setTextSize(wheel.getCurrentItem());
            }
        });
    }

    /** Swaps in new items (for wheels that follow another wheel) and goes back to the first one. */
    void setItems(WheelView wheel, List<String> items) {
        this.items = items;
        // Setting the adapter again makes the wheel use the new list, and the index goes back to 0
        // because the old one may be past the new end.
        wheel.setViewAdapter(this);
        wheel.setCurrentItem(0);
    }

    private void setTextSize(int index) {
        String current = getItemText(index).toString();
        ArrayList<View> views = getTestViews();
        for (int i = 0; i < views.size(); i++) {
            TextView textView = (TextView) views.get(i);
            // Matching is by text, so duplicate labels among the visible rows are all enlarged.
            textView.setTextSize(current.equals(textView.getText().toString()) ? MAX_TEXT_SIZE : MIN_TEXT_SIZE);
        }
    }
}
