/*
 * Shows CourseInfo bookings as order rows: id, avatar, date, time span with its length in hours,
 * type, user name, fee, and either a status label or a running countdown. The time fields arrive
 * as numeric strings that getView parses with Long.parseLong on each bind, so a non-numeric value
 * throws. The length derived from start and end also drives the fee. Rows are recycled through a
 * ViewHolder kept in the tag, and setItems alone does not refresh the list.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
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

import cn.iwgang.countdownview.CountdownView;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    Context context;
    List<CourseInfo> items;

    public OrderAdapter(Context context) {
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mOrderIdTv.setText(items.get(i).order_id);
        // The cast means the adapter must be built with an Activity context; face is the avatar
        // source.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(i).face).into(holder.mHeadIv);
        holder.mDateTv.setText(Utils.convertDate(items.get(i).start_time, "yyyy-MM-dd"));
        // number of half-hour slots between start and end (seconds)
        int size = (int) ((Long.parseLong(items.get(i).end_time) - Long.parseLong(items.get(i).start_time)) / 1800);
        // Hours are slots times 0.5: start 36000 and end 41400 give 5400 / 1800 = 3 slots, shown
        // as 1.5. Integer division drops any partial slot.
        holder.mTotalTimeTv.setText(Utils.convertDate(items.get(i).start_time, "HH:mm") + "～" + Utils.convertDate(items.get(i).end_time, "HH:mm") + "(" + (size * 0.5f) + "小时)");
        holder.mTypeTv.setText(items.get(i).type_text);
        holder.mLevelTv.setText(items.get(i).username);
        float s = Float.parseFloat(items.get(i).amount);
        // The fee is slots times amount, so amount is charged per slot: 3 slots at "50" show
        // ¥150.0, since the float product keeps its decimal when concatenated.
        holder.mFeeTv.setText("¥" + size * s);
        // djs_time "0" means no countdown, so the row shows its status_label on the order_gray
        // background. Any other value is read as seconds and started in milliseconds, e.g. "90"
        // runs a 90000 ms countdown.
        if (items.get(i).djs_time.equals("0")) {
            holder.mTimeTv.setVisibility(View.GONE);
            holder.mStatusLl.setBackgroundResource(R.drawable.order_gray);
            holder.mStatusTv.setText(items.get(i).status_label);
        } else {
            holder.mStatusLl.setBackgroundResource(R.drawable.order_orange);
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mStatusTv.setText("开始倒计时：");
            holder.mTimeTv.start(Long.parseLong(items.get(i).djs_time) * 1000);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_order_id_tv)
        TextView mOrderIdTv;
        @BindView(R.id.m_status_tv)
        TextView mStatusTv;
        @BindView(R.id.m_time_tv)
        CountdownView mTimeTv;
        @BindView(R.id.m_status_ll)
        LinearLayout mStatusLl;
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_level_tv)
        GradientView mLevelTv;
        @BindView(R.id.m_date_tv)
        TextView mDateTv;
        @BindView(R.id.m_total_time_tv)
        TextView mTotalTimeTv;
        @BindView(R.id.m_type_tv)
        TextView mTypeTv;
        @BindView(R.id.m_fee_tv)
        TextView mFeeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
