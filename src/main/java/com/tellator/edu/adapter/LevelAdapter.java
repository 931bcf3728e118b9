/*
 * Lists LevelInfo entries as rows of a level name, a count and two further values. It uses a
 * holder kept in the view's tag, so each row view is inflated once and then reused. The first five
 * positions also give the name cell its own fixed background color, which ties the colors to list
 * order rather than to the level data.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.LevelInfo;

import java.util.List;

public class LevelAdapter extends BaseAdapter {

    Context context;
    List<LevelInfo> items;

    public LevelAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<LevelInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not reached before setItems.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_level, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All four cells are rewritten on every bind, so a reused row shows only the current
        // entry's values.
        viewHolder.mLevelTv.setText(items.get(position).level_name);
        viewHolder.mNumTv.setText(items.get(position).level_num);
        viewHolder.mFirstLevelTv.setText(items.get(position).level_one);
        viewHolder.mSecondLevelTv.setText(items.get(position).level_two);
        // The background depends only on position. Indices 0 to 4 each get one fixed color, and
        // from index 5 on this chain sets no color.
        if (position == 0) {
            viewHolder.mLevelTv.setBackgroundColor(Color.parseColor("#cccccc"));
        } else if (position == 1) {
            viewHolder.mLevelTv.setBackgroundColor(Color.parseColor("#F0CD8C"));
        } else if (position == 2) {
            viewHolder.mLevelTv.setBackgroundColor(Color.parseColor("#FFC347"));
        } else if (position == 3) {
            viewHolder.mLevelTv.setBackgroundColor(Color.parseColor("#FA9700"));
        } else if (position == 4) {
            viewHolder.mLevelTv.setBackgroundColor(Color.parseColor("#FF7E69"));
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.m_level_tv)
        TextView mLevelTv;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;
        @BindView(R.id.m_first_level_tv)
        TextView mFirstLevelTv;
        @BindView(R.id.m_second_level_tv)
        TextView mSecondLevelTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
