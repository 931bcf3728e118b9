/*
 * Shows QuestionInfo reasons as a single-choice list. index holds the chosen position, and getView
 * draws the checked icon only on that row and the unchecked icon on all others. setNight switches
 * the text color used on the next bind.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.QuestionInfo;

import java.util.List;

public class ErrorAdapter extends BaseAdapter {

    Context context;
    /**
     * -1 marks no choice, since positions start at 0. Callers set it directly and then refresh the
     * list to move the check mark.
     */
    public int index = -1;
    List<QuestionInfo> items;
    boolean isNight;

    public ErrorAdapter(Context context) {
        this.context = context;
    }

    public  void setNight(boolean night){
        isNight = night;
    }

    public void setItems(List<QuestionInfo> items) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_error, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icon because a recycled row may still show the previous row's
        // state. For example, index 2 checks only position 2.
        if (index == position) {
            holder.mCheckIv.setImageResource(R.mipmap.icon_check);
        } else {
            holder.mCheckIv.setImageResource(R.mipmap.icon_uncheck);
        }

        holder.mErrorTv.setText(items.get(position).reason);

        // Night mode uses #99ffffff, white at 0x99 alpha, and day mode uses solid #333333. Setting
        // the color on every bind keeps recycled rows from holding the other mode's color.
        if (isNight) {
            holder.mErrorTv.setTextColor(Color.parseColor("#99ffffff"));
        } else {
            holder.mErrorTv.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_error_tv)
        TextView mErrorTv;
        @BindView(R.id.m_check_iv)
        ImageView mCheckIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
