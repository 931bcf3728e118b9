/*
 * Lists top-level CourseInfo entries as expandable rows. Expanding one shows a nested
 * ChildListView backed by a fresh ExeDetailAdapter over its child list, whose rows can expand
 * again into ExeDetail2Adapter rows, giving three levels. Expansion is a per-position flag in map;
 * the arrow toggles it and notifyDataSetChanged rebinds. Tapping the row body opens an
 * AnswerDialog for the entry.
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
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.widget.ChildListView;

import java.util.HashMap;
import java.util.List;

public class ExerciseAdapter extends BaseAdapter {

    Context context;
    ExeDetailAdapter exeDetailAdapter;
    List<CourseInfo> items;
    int level;
    HashMap<Integer, Boolean> map = new HashMap<>();

    public ExerciseAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty until setItems runs.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exercise, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTitleTv.setText(items.get(position).cate_name);
        // Unlike the lower levels, the denominator shown here is count rather than yd_count; for
        // error_count 2 and count 25 the line ends in 2/25.
        viewHolder.mTipTv.setText("正确率：" + items.get(position).right_bl + "          已答错："
                + items.get(position).error_count + "/" + items.get(position).count);
        // The null check avoids unboxing a missing Boolean; a position never toggled stays
        // collapsed.
        if (map.get(position) != null && map.get(position)) {
            viewHolder.mExeLv.setVisibility(View.VISIBLE);
            viewHolder.mAddIv.setImageResource(R.mipmap.icon_exe_arrow_up);
            // Each bind of an expanded row builds a new ExeDetailAdapter with an empty map, so
            // second-level rows under it start collapsed again after every rebind of this list.
            exeDetailAdapter = new ExeDetailAdapter(context);
            exeDetailAdapter.setItems(items.get(position).child);
            viewHolder.mExeLv.setAdapter(exeDetailAdapter);
        } else {
            viewHolder.mExeLv.setVisibility(View.GONE);
            viewHolder.mAddIv.setImageResource(R.mipmap.icon_exe_arrow_down);
        }
        // Set on every bind, so a recycled row opens the dialog for its current entry.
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
                // An absent or false flag becomes true and a true flag becomes false; the rebind
                // that follows makes getView read the new flag.
                if (map.get(position) != null && map.get(position)) {
                    map.put(position, false);
                } else {
                    map.put(position, true);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;
        @BindView(R.id.m_add_iv)
        ImageView mAddIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_edit_iv)
        ImageView mEditIv;
        @BindView(R.id.m_exercise_lv)
        ChildListView mExeLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
