/*
 * Fills an AdapterView with one row per ExpertInfo slot, showing the time range, the price with
 * its unit, and a status button. A bookable slot's button reports taps to the caller through
 * OnCallBackListener. A slot that is already booked is greyed out and does nothing when tapped.
 * Items and listener are set by the caller before rows are drawn.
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
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

import java.util.List;

public class YuYueAdapter extends BaseAdapter{
    Context context;
    List<ExpertInfo> items;
    OnCallBackListener onCallBackListener;

    public YuYueAdapter(Context context){
        this.context = context;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public void setItems(List<ExpertInfo> items){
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
        ViewHolder holder;
        if(convertView == null){
            // A new row is inflated and its ViewHolder stored as its tag; a recycled row reuses
            // that tag without new lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_yuyue,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Both times are formatted with Utils.convertDate using "HH:mm" and joined by a hyphen.
        holder.mTimeTv.setText(Utils.convertDate(items.get(position).start_time,"HH:mm") + "-"+Utils.convertDate(items.get(position).end_time,"HH:mm"));
        holder.mPriceTv.setText(items.get(position).amount + "元");
        // Type "1" shows "/半小时" (per half hour) after a price such as "80元"; any other type shows
        // "/单次" (per single session).
        if(items.get(position).type.equals("1")){
            holder.mUtilTv.setText("/半小时");
        }else{
            holder.mUtilTv.setText("/单次");
        }
        // When can_yuyue is "1", the button reads "预约" in the theme colour, and a tap sends the
        // position as a string, so row 2 sends "2". Otherwise it reads "已约" in the refresh text
        // colour.
        if(items.get(position).can_yuyue.equals("1")){
            holder.mStatusTv.setText("预约");
            holder.mStatusTv.setBgColor(context.getResources().getColor(R.color.theme_color));
            holder.mStatusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCallBackListener.onChoice(position + "");
                }
            });
        }else{
            holder.mStatusTv.setText("已约");
            holder.mStatusTv.setBgColor(context.getResources().getColor(R.color.txt_refresh_color));
            // The listener is cleared because a recycled row may still hold the booking listener
            // from a bookable item.
            holder.mStatusTv.setOnClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_util_tv)
        TextView mUtilTv;
        @BindView(R.id.m_status_tv)
        GradientView mStatusTv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
