/*
 * Lists chapters as rows with title, mark, learner count and a status icon, and marks the row at
 * the current index as playing. setItems and setIndex only store values, so the caller must
 * refresh the list for either to show. Rows are recycled through the holder kept in each view's
 * tag.
 */
package com.tellator.edu.adapter;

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
import com.tellator.edu.bean.ChapterInfo;

import java.util.List;

public class PlayAdapter extends BaseAdapter {

    /**
     * Position of the playing row. It defaults to 0, so the first row shows the playing icon until
     * another index is set.
     */
    int index;
    Context context;
    List<ChapterInfo> items;

    public PlayAdapter(Context context) {
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItems(List<ChapterInfo> items) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlayAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_play, null);
            holder = new PlayAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlayAdapter.ViewHolder) convertView.getTag();
        }
        holder.mSubjectTv.setText(items.get(position).title);
        holder.mScoreTv.setText(items.get(position).mark);
        // The numbers field is shown between a bar prefix and a fixed text suffix.
        holder.mStudyTv.setText("|   " + items.get(position).numbers + "人学过");
        // A lock of "0" gives the play icon and any other value gives the lock icon. equals is
        // called on lock, so lock must not be null.
        if (items.get(position).lock.equals("0")) {
            holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
        } else {
            holder.mStatusIv.setImageResource(R.drawable.icon_play_lock);
        }
        // Runs after the lock choice so the playing icon overrides both. Every bind sets the icon
        // afresh, so a recycled row never keeps a stale one.
        if (index == position) {
            holder.mStatusIv.setImageResource(R.mipmap.icon_playing);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tip)
        TextView mTipTv;
        @BindView(R.id.m_subject_tv)
        TextView mSubjectTv;
        @BindView(R.id.m_score_tv)
        TextView mScoreTv;
        @BindView(R.id.m_study_tv)
        TextView mStudyTv;
        @BindView(R.id.m_status_iv)
        ImageView mStatusIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
