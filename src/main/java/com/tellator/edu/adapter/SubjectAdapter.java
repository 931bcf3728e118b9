/*
 * Shows a fixed five rows inflated from adapter_subject. A holder is bound for each new row, but
 * no field is written, so every row shows the layout's default content.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class SubjectAdapter extends BaseAdapter {

    Context context;

    public SubjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Hard-coded count; it does not depend on any data.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, because there is no backing data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_subject, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Returned without any per-position changes, so recycled and new rows look the same.
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_play_tv)
        GradientView mPlayTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;
        @BindView(R.id.m_score_tv)
        TextView mScoreTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
