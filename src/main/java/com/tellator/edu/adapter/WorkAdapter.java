/*
 * Fills an AdapterView with one row per CourseInfo time slot, showing the time range, price and
 * billing unit, plus delete and change buttons. The caller sets the context in the constructor,
 * then the listener, status and items; getView reads them all when drawing rows. Delete taps go
 * back to the caller through OnItemsClickListener with the row position. Change taps open
 * AddWorkActivity directly with the item and the stored status.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.activity.mine.AddWorkActivity;
import com.tellator.edu.interfaces.OnItemsClickListener;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

import java.util.List;

public class WorkAdapter extends BaseAdapter{
    Context context;
   List<CourseInfo> items;
   OnItemsClickListener onItemsClickListener;
    /**
     * Passed unchanged as the "status" extra when a row's change button opens AddWorkActivity; it
     * stays null until setStatus is called.
     */
    String status;
    public WorkAdapter(Context context){
        this.context = context;
    }


    public void setStatus(String status){
        this.status = status;
    }

    public void setOnItemsClickListener(
            OnItemsClickListener onItemsClickListener) {
        this.onItemsClickListener = onItemsClickListener;
    }

    /**
     * Keeps the caller's list reference and does not call notifyDataSetChanged, so the caller must
     * do that after swapping lists.
     */
    public void setItems(List<CourseInfo> items){
        this.items = items;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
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
        // A recycled row already carries its ViewHolder as its tag, so views are looked up by id
        // only when a row is first inflated.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_work,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Start and end each go through Utils.convertDate with the pattern "HH:mm" and are joined
        // by a hyphen.
        holder.mTimeTv.setText(Utils.convertDate(items.get(position).start_time,"HH:mm") + "-"+Utils.convertDate(items.get(position).end_time,"HH:mm"));
        holder.mPriceTv.setText(items.get(position).amount + "元");
        // Type "1" bills per half hour, so amount 50 shows "50元" with "/半小时"; any other type shows
        // "/次", meaning per session.
        if(items.get(position).type.equals("1")){
            holder.mUtilTv.setText("/半小时");
        }else{
            holder.mUtilTv.setText("/次");
        }

        // Both listeners are set again on every call, because a recycled row would otherwise keep
        // listeners that captured an earlier position and item.
        holder.mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemsClickListener.onItemsClick(position);
            }
        });
        holder.mChangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddWorkActivity.class);
                intent.putExtra("type","change");
                intent.putExtra("work", items.get(position));
                intent.putExtra("status",status);
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_util_tv)
        TextView mUtilTv;
        @BindView(R.id.m_delete_tv)
        GradientView mDeleteTv;
        @BindView(R.id.m_change_tv)
        GradientView mChangeTv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
