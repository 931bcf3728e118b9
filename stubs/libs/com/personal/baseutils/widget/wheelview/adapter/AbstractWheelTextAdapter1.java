// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.widget.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text adapter of the WheelView: each row is inflated from itemResource and its text view (itemTextResource,
 * or the row itself when 0) shows getItemText(index).
 */
public abstract class AbstractWheelTextAdapter1 {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int mCurrentItem;
    private final int mMaxTextSize;
    private final int mMinTextSize;
    private final ArrayList<View> mTextViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        mCurrentItem = currentItem;
        mMaxTextSize = maxTextSize;
        mMinTextSize = minTextSize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId != 0 ? inflater.inflate(itemResourceId, parent, false) : new TextView(context);
        }
        View textView = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view;
        if (textView instanceof TextView) {
            TextView text = (TextView) textView;
            if (!mTextViews.contains(text)) {
                mTextViews.add(text);
            }
            text.setText(getItemText(index));
            if (convertView == null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == mCurrentItem ? mMaxTextSize : mMinTextSize);
            }
        }
        return view;
    }

    public ArrayList<View> getTestViews() {
        return mTextViews;
    }
}
