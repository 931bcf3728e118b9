/*
 * Lists CourseInfo entries as expandable rows. The arrow toggles a per-position flag in map, then
 * notifyDataSetChanged rebinds, and getView shows or hides a nested ChildListView that a fresh
 * ExeDetail2Adapter fills with the entry's child list. Tapping the row body opens an AnswerDialog
 * for the entry. ExerciseAdapter uses this class for the second level of its tree, so entries here
 * sit in the middle of three levels.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.dialog.AnswerDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.widget.ChildListView;

import java.util.HashMap;
import java.util.List;

public class ExeDetailAdapter extends BaseAdapter {

    Context context;
    /**
     * Points at the child adapter made by the latest bind of an expanded row; each such bind
     * replaces it.
     */
    ExeDetail2Adapter exeDetailAdapter;
    OnCallBackListener onCallBackListener;
    List<CourseInfo> items;
    /**
     * Keys are positions, not items, so expansion stays with a position if the list changes; an
     * absent key means collapsed.
     */
    HashMap<Integer, Boolean> map = new HashMap<>();

    public ExeDetailAdapter(Context context) {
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
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exercise_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The null check comes first because unboxing a missing Boolean would throw.
        if (map.get(position) != null && map.get(position)) {
            viewHolder.mExeLv.setVisibility(View.VISIBLE);
            viewHolder.mAddIv.setImageResource(R.mipmap.icon_gray_arrow_up);
            // A new child adapter is built on each bind of an expanded row, so the nested list
            // always shows this entry's current child list.
            exeDetailAdapter = new ExeDetail2Adapter(context);
            exeDetailAdapter.setItems(items.get(position).child);
            viewHolder.mExeLv.setAdapter(exeDetailAdapter);
        } else {
            viewHolder.mExeLv.setVisibility(View.GONE);
            viewHolder.mAddIv.setImageResource(R.mipmap.icon_gray_arrow_down);
        }
        viewHolder.mTitleTv.setText(items.get(position).cate_name);
        viewHolder.mTipTv.setText("正确率：" + items.get(position).right_bl + "          已答错："
                + items.get(position).error_count + "/" + items.get(position).yd_count);
        viewHolder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerDialog answerDialog = new AnswerDialog(context);
                answerDialog.setCourseInfo(items.get(position));
                answerDialog.show();
            }
        });
        viewHolder.mAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap on a row finds no key and stores true; the next tap stores false,
                // and so on.
                if (map.get(position) != null && map.get(position)) {
                    map.put(position, false);
                } else {
                    map.put(position, true);
                }
                // Rebinding all rows makes getView read the new flag and swap the arrow icon and
                // the nested list's visibility.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_edit_iv)
        ImageView mEditIv;
        @BindView(R.id.m_add_iv)
        ImageView mAddIv;
        @BindView(R.id.m_exe_lv)
        ChildListView mExeLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
