/*
 * Lists VipInfo entries as rows that hold a circular picture and the vip_name text. getView
 * inflates adapter_equity only when no view is recycled and keeps its ViewHolder in the tag. It
 * rebinds both views for the position on every call.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.VipInfo;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class EquityAdapter extends BaseAdapter {

    Context context;
    List<VipInfo> items;

    public EquityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; a refresh call is needed before the list view shows
     * it.
     */
    public void setItems(List<VipInfo> items) {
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
        // Ids are plain positions, so they change whenever the list order or content changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_equity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide loads photo with the "circle" default into the reused image view; the Activity
        // cast throws for any other Context.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(position).photo).into(holder.mPicIv);
        holder.mNameTv.setText(items.get(position).vip_name);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
