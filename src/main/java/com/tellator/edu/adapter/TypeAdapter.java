/*
 * Single-selection adapter listing LocationInfo names, where the row at the public index is
 * highlighted with a white background and theme text color and every other row uses the plain
 * background and title colors. Callers move the highlight by setting index and then refreshing the
 * list. The index starts at 0, so the first row is highlighted by default.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.bean.LocationInfo;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
    Context context;
    List<LocationInfo> items;
    /**
     * There is no bounds check: an index outside the list, such as -1, leaves every row
     * unhighlighted.
     */
    public int index = 0;

     public TypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself without copying it or refreshing the view.
     */
    public void setItems(List<LocationInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mNameTv.setText(items.get(position).name);
        // Both branches set the background and the text color, because a recycled row may still
        // carry the other state.
        if (index == position) {
            holder.mRootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.mRootLl.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroud));
            holder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
