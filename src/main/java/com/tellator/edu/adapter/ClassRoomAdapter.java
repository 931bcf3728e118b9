/*
 * Shows the user's courses as rows with a cover image, title, learning progress, score, teacher
 * avatar and name, and a chapter and section count. Items come from setItems, and a null list
 * draws no rows. getView reuses recycled rows through the ViewHolder kept in the view tag and
 * fills every field from the CourseInfo at that position, loading both images with GlideLoader.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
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
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class ClassRoomAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public ClassRoomAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_classroom, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final CourseInfo item = items.get(i);
        // GlideLoader.init takes an Activity, so the context given to the constructor must be one;
        // any other context makes this cast throw.
        GlideLoader.init((Activity) context).applyDefault().load(item.photo).into(viewHolder.mPicIv);
        viewHolder.mTitleTv.setText(item.title);
        // laerns_count must be an integer string, since Integer.parseInt throws on text like
        // "45.5" or on an empty value; a value of 45 sets the bar to 45 and the label below ends
        // in "45%".
        viewHolder.progress.setProgress(Integer.parseInt(item.laerns_count));
        viewHolder.mNumTv.setText("已学：" + item.laerns_count + "%");
        viewHolder.mScoreTv.setText(item.mark + "分");
        // The avatar uses the loader's "circle" option, unlike the plain default used for the
        // cover.
        GlideLoader.init((Activity) context).applyDefault("circle").load(item.teacher_face).into(viewHolder.mHeadIv);
        viewHolder.mTeacherIv.setText(item.teacher_name);
        // A section count of exactly "0" leaves sections out, so 8 chapters with 0 sections show
        // only the chapter count while 8 and 24 show both; sections must not be null because
        // equals is called on it.
        if (item.sections.equals("0")) {
            viewHolder.mNumsTv.setText("共" + item.chapters + "章");
        } else {
            viewHolder.mNumsTv.setText("共" + item.chapters + "章" + item.sections + "节");
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;
        @BindView(R.id.m_score_tv)
        TextView mScoreTv;
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_teacher_iv)
        TextView mTeacherIv;
        @BindView(R.id.m_nums_tv)
        TextView mNumsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
