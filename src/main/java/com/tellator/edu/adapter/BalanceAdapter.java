/*
 * Feeds a list of ExpertInfo records to a list view as balance rows, one adapter_balance layout
 * per row. Callers pass the context in the constructor, then set the items and a type before the
 * list draws. getView reuses recycled rows through a ViewHolder kept in the view tag and fills
 * them according to the type, showing amounts either as income or as withdrawals.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.utils.Utils;

import java.util.List;

public class BalanceAdapter extends BaseAdapter {

    Context context;
    List<ExpertInfo> items;
    /**
     * Selects the row style: "1" for income rows, "2" for withdrawal rows, and any other value
     * leaves a reused row's content unchanged; getView calls equals on it, so it must be set
     * before rows are drawn.
     */
    String type;

    public BalanceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ExpertInfo> items) {
        this.items = items;
    }

    public void setType(String type){
        this.type = type;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so no rows appear until setItems is called.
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_balance, null);
            viewHolder = new ViewHolder(view);
            // Keeping the holder in the tag lets a recycled row skip the id lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Income rows hide the status text and prefix the amount with a plus sign in orange, so an
        // amount of 50 reads "+ ¥50".
        if(type.equals("1")){
            viewHolder.mStatusTv.setVisibility(View.GONE);
            viewHolder.mPriceTv.setText("+ ¥"+items.get(i).amount);
            viewHolder.mPriceTv.setTextColor(ContextCompat.getColor(context,R.color.orange));
            viewHolder.mTimeTv.setText(items.get(i).create_time);
            // A blank title falls back to a fixed default label.
            if(Utils.isEmpty(items.get(i).title)){
                viewHolder.mTitleTv.setText("入账");
            }else {
                viewHolder.mTitleTv.setText(items.get(i).title);
            }
        }else if(type.equals("2")){
            // The status must be made visible again because a recycled row may come from the
            // income branch; withdrawal rows print the amount with a minus sign in the title
            // colour and show status_text.
            viewHolder.mStatusTv.setVisibility(View.VISIBLE);
            viewHolder.mPriceTv.setText("- ¥"+items.get(i).amount);
            viewHolder.mPriceTv.setTextColor(ContextCompat.getColor(context,R.color.title_color));
            if(Utils.isEmpty(items.get(i).title)){
                viewHolder.mTitleTv.setText("申请提现");
            }else {
                viewHolder.mTitleTv.setText(items.get(i).title);
            }
            viewHolder. mTimeTv.setText(items.get(i).create_time);
            viewHolder.mStatusTv.setText(items.get(i).status_text);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_status_tv)
        TextView mStatusTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
