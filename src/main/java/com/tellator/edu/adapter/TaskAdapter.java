/*
 * Renders a list of tasks, one row per TaskInfo. Each row shows a period badge built from type and
 * number, a time label, a title, and a finished or unfinished icon. It also shows up to five tag
 * chips, each hidden when its text is empty, and a line with two score values. Call setItems
 * before the list is shown; a null list counts as empty.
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
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

import java.util.List;

public class TaskAdapter extends BaseAdapter {

    Context context;
    List<TaskInfo> items;

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TaskInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No range or null check; only valid positions below getCount are expected.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_task, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TaskInfo info = items.get(position);

        // For example, type "week" with number 3 gives "第3周". Any other type leaves the badge text
        // unchanged, so a recycled row keeps its previous text. A null type throws.
        if (info.type.equals("month")) {
            holder.mMonthTv.setText("第" + info.number + "月");
        } else if (info.type.equals("week")) {
            holder.mMonthTv.setText("第" + info.number + "周");
        } else if (info.type.equals("day")) {
            holder.mMonthTv.setText("第" + info.number + "天");
        }
        holder.mTimeTv.setText(info.time_label);
        holder.mTaskTv.setText(info.title);
        // Only "0" counts as unfinished; any other value shows the finished label.
        if (info.finished.equals("0")) {
            holder.mLableIv.setImageResource(R.mipmap.icon_task_unfinish);
        } else {
            holder.mLableIv.setImageResource(R.mipmap.label_task_finished);
        }

        // When all five texts are empty, the whole chip row is hidden and the per-chip settings
        // below are skipped.
        if (Utils.isEmpty(info.module_text) && Utils.isEmpty(info.parent_name)
                && Utils.isEmpty(info.chapter_name) && Utils.isEmpty(info.cate_name)
                && Utils.isEmpty(info.section_name)) {
            holder.mLabalLl.setVisibility(View.GONE);
        } else {
            holder.mLabalLl.setVisibility(View.VISIBLE);
            // Each chip's visibility is set on both paths because a recycled row may have it
            // hidden or shown from another task.
            if (Utils.isEmpty(info.module_text)) {
                holder.mLabal1Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal1Tv.setVisibility(View.VISIBLE);
                holder.mLabal1Tv.setText(info.module_text);
            }

            if (Utils.isEmpty(info.parent_name)) {
                holder.mLabal2Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal2Tv.setVisibility(View.VISIBLE);
                holder.mLabal2Tv.setText(info.parent_name);
            }

            // Chip order differs from the field list above: chip 3 is cate_name, chip 4 is
            // section_name and chip 5 is chapter_name.
            if (Utils.isEmpty(info.cate_name)) {
                holder.mLabal3Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal3Tv.setVisibility(View.VISIBLE);
                holder.mLabal3Tv.setText(info.cate_name);
            }

            if (Utils.isEmpty(info.section_name)) {
                holder.mLabal4Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal4Tv.setVisibility(View.VISIBLE);
                holder.mLabal4Tv.setText(info.section_name);
            }

            if (Utils.isEmpty(info.chapter_name)) {
                holder.mLabal5Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal5Tv.setVisibility(View.VISIBLE);
                holder.mLabal5Tv.setText(info.chapter_name);
            }
        }

        // For example, xc_mark 2 and sl_mark 5 give "行测+2分   申论+5分".
        holder.mTipTv.setText("行测+" + info.xc_mark + "分   申论+" + info.sl_mark + "分");

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_month_tv)
        GradientView mMonthTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_task_tv)
        TextView mTaskTv;
        @BindView(R.id.m_labal1_tv)
        GradientView mLabal1Tv;
        @BindView(R.id.m_labal2_tv)
        GradientView mLabal2Tv;
        @BindView(R.id.m_labal3_tv)
        GradientView mLabal3Tv;
        @BindView(R.id.m_labal4_tv)
        GradientView mLabal4Tv;
        @BindView(R.id.m_labal5_tv)
        GradientView mLabal5Tv;
        @BindView(R.id.m_labal_ll)
        LinearLayout mLabalLl;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_lable_iv)
        ImageView mLableIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
