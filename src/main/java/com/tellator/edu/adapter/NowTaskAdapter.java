/*
 * Turns a list of TaskInfo records into rows showing a title, up to five optional tag labels, a
 * marks line and a status button. setItems supplies the data and setOnCallBackListener the tap
 * handler; neither refreshes the display, so the caller must notify the adapter after changing
 * them. getView recycles rows through a ViewHolder kept in the view's tag and sets each view it
 * shows afresh, so a recycled row does not keep its previous item's content. Tapping the status of
 * an unfinished task passes that task's task_id to the listener.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

import java.util.List;

public class NowTaskAdapter extends BaseAdapter {
    Context context;
    OnCallBackListener onCallBackListener;
    /**
     * Null until setItems is called; getCount then reports zero, so no row is requested.
     */
    List<TaskInfo> items;

    public void setItems(List<TaskInfo> items) {
        this.items = items;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public NowTaskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes straight into items, so the position must be below getCount.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not follow an item when the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle: inflate one, bind a new holder and keep it
        // in the tag so later calls skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_now_task, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TaskInfo taskInfo = items.get(i);
        holder.mTaskTv.setText(taskInfo.title);
        // The whole label strip is hidden only when all five fields are empty; otherwise each
        // label is toggled on its own, e.g. a task with only cate_name shows just the third label.
        // Labels one to five take module_text, parent_name, cate_name, section_name and
        // chapter_name in that order.
        if (Utils.isEmpty(taskInfo.module_text) && Utils.isEmpty(taskInfo.parent_name)
                && Utils.isEmpty(taskInfo.chapter_name) && Utils.isEmpty(taskInfo.cate_name)
                && Utils.isEmpty(taskInfo.section_name)) {
            holder.mLabalLl.setVisibility(View.GONE);
        } else {
            holder.mLabalLl.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because a recycled row may still show a label
            // from its previous item.
            if (Utils.isEmpty(taskInfo.module_text)) {
                holder.mLabal1Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal1Tv.setVisibility(View.VISIBLE);
                holder.mLabal1Tv.setText(taskInfo.module_text);
            }

            if (Utils.isEmpty(taskInfo.parent_name)) {
                holder.mLabal2Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal2Tv.setVisibility(View.VISIBLE);
                holder.mLabal2Tv.setText(taskInfo.parent_name);
            }
            if (Utils.isEmpty(taskInfo.cate_name)) {
                holder.mLabal3Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal3Tv.setVisibility(View.VISIBLE);
                holder.mLabal3Tv.setText(taskInfo.cate_name);
            }

            if (Utils.isEmpty(taskInfo.section_name)) {
                holder.mLabal4Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal4Tv.setVisibility(View.VISIBLE);
                holder.mLabal4Tv.setText(taskInfo.section_name);
            }

            if (Utils.isEmpty(taskInfo.chapter_name)) {
                holder.mLabal5Tv.setVisibility(View.GONE);
            } else {
                holder.mLabal5Tv.setVisibility(View.VISIBLE);
                holder.mLabal5Tv.setText(taskInfo.chapter_name);
            }

        }
        holder.mTipTv.setText("行测+" + taskInfo.xc_mark + "分   申论+" + taskInfo.sl_mark + "分");
        // Only finished equal to "0" counts as unfinished; any other value gets the done styling
        // with no click handler. The listener is read at tap time, so it has to be set before the
        // user taps.
        if (taskInfo.finished.equals("0")) {
            holder.mStatusTv.setText("确认完成");
            holder.mStatusTv.setBgColor(Color.parseColor("#07C160"));
            holder.mStatusTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // taskInfo is captured on this call, so the handler reports the task last
                    // drawn into this row, not the one the recycled view first showed.
                    onCallBackListener.onChoice(taskInfo.task_id);
                }
            });
        } else {
            holder.mStatusTv.setText("已完成");
            holder.mStatusTv.setBgColor(Color.parseColor("#E6E6E6"));
            // Clearing the handler stops a recycled done row from still reporting a previous
            // unfinished task.
            holder.mStatusTv.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Keeps a row's views so getView skips repeated lookups; the fields are not private because
     * the binder in this package assigns them directly.
     */
    static class ViewHolder {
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
        @BindView(R.id.m_status_tv)
        GradientView mStatusTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
