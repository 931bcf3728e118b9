/*
 * Supplies one row per CourseInfo. Each row shows a signed amount, the course title, buy time and
 * price, a user's circular avatar and name, and a text formula showing how the amount relates to
 * the price and level percentages. The record's type string picks one of two status labels and
 * either a one-factor or a two-factor formula. Rows are inflated once and reused through a holder
 * kept in the view's tag, and setItems only swaps the list reference.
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
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class JoinDetailAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public JoinDetailAdapter(Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_join_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CourseInfo model = items.get(position);
        viewHolder.mTimeTv.setText(model.create_time);
        // The amount is shown behind a plus sign, so an amount of 12.5 reads +12.5.
        viewHolder.mMoneyTv.setText("+" + model.amount);
        viewHolder.mSubjectNameTv.setText(model.title);
        viewHolder.mBuyTimeTv.setText(model.buy_time_label);
        viewHolder.mPriceTv.setText(model.price);
        // Casts context to Activity, so the adapter must be created with an Activity or this
        // throws ClassCastException.
        GlideLoader.init((Activity) context)
                .applyDefault("circle")
                .load(model.face)
                .into(viewHolder.mHeadIv);
        viewHolder.mNameTv.setText(model.username);
        // type must be non-null. The string "1" selects the first status label and a formula using
        // only level_one. Any other value selects the second label and adds level_two.
        if (model.type.equals("1")) {
            viewHolder.mStatusTv.setText("直接邀请");
            // Builds display text, not a computed value. For example, price 100 and level_one 10
            // give the text 100x10%.
            viewHolder.mJoinMoneyTv.setText(model.price + "x" + model.level_one + "%");
        } else {
            viewHolder.mStatusTv.setText("二级邀请");
            // Wraps the first formula in brackets and applies level_two. For example, price 100,
            // level_one 10 and level_two 5 give (100x10%)x5%.
            viewHolder.mJoinMoneyTv.setText("(" + model.price + "x" + model.level_one + "%)x" + model.level_two + "%");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_money_tv)
        TextView mMoneyTv;
        @BindView(R.id.m_subject_name_tv)
        TextView mSubjectNameTv;
        @BindView(R.id.m_buy_time_tv)
        TextView mBuyTimeTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_join_money_tv)
        TextView mJoinMoneyTv;
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_status_tv)
        TextView mStatusTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
