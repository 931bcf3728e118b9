/*
 * Shows user comments in a list view, one CommentsInfo per row. When the list recycles a row,
 * getView reuses its tagged ViewHolder, then writes the avatar, user name, star score, text and
 * formatted time into it. Rows exist only after setItems supplies a list.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.network.bean.CommentsInfo;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class CommentsAdapter extends BaseAdapter {

    Context context;
    List<CommentsInfo> items;

    public CommentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the list changes on screen after the caller asks for a refresh.
     */
    public void setItems(List<CommentsInfo> items) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_comments, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar loads with the "circle" default, and the cast requires an Activity context.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(position).face).into(holder.mHeadIv);
        holder.mNameTv.setText(items.get(position).username);
        // score arrives as text and is parsed on each bind, so "4.5" sets 4.5 stars; text that is
        // not a number throws NumberFormatException.
        holder.mEvaStar.setRating(Float.parseFloat(items.get(position).score));
        holder.mCommentTv.setText(items.get(position).content);
        // create_time is passed to Utils.convertDate with the pattern MM-dd HH:mm, which gives
        // month-day and 24-hour time.
        holder.mTimeTv.setText(Utils.convertDate(items.get(position).create_time,"MM-dd HH:mm"));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_eva_star)
        SimpleRatingBar mEvaStar;
        @BindView(R.id.m_comment_tv)
        TextView mCommentTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
