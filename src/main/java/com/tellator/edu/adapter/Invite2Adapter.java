/*
 * Supplies ListView rows from a list of CourseInfo. Each row shows a title, a shortened buy time,
 * a price with a fixed unit suffix, and an amount. setItems only swaps the list reference and does
 * not call notifyDataSetChanged. getView inflates a row once and then reuses it through a holder
 * kept in the view's tag.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.CourseInfo;

import java.util.List;

public class Invite2Adapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public Invite2Adapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so before setItems the list asks for no rows and getItem
        // and getView are never reached.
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
            // The row is inflated with no parent, so the root's layout attributes from XML are not
            // applied. The holder goes into the tag so recycled rows skip the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invite2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mSubjectNameTv.setText(items.get(position).title);
        // Only the first 10 characters of buy_time_label are shown, so the label must be at least
        // 10 characters long or substring throws. For example, a label of length 19 shows
        // characters 0 through 9.
        viewHolder.mBuyTimeTv.setText(items.get(position).buy_time_label.substring(0, 10));
        // price is joined to a fixed unit suffix by string concatenation.
        viewHolder.mPriceTv.setText(items.get(position).price + "元");
        viewHolder.mJoinMoneyTv.setText(items.get(position).amount);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_subject_name_tv)
        TextView mSubjectNameTv;
        @BindView(R.id.m_buy_time_tv)
        TextView mBuyTimeTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_join_money_tv)
        TextView mJoinMoneyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
