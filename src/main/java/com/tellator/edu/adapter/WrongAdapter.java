/*
 * Fills an AdapterView with one row per CourseInfo entry, showing an error time, an error count,
 * the content text and a delete icon. getView fills a new or recycled row from the item at that
 * position. Delete taps are handed to the OnChoiceListener the caller set. The list is held by
 * reference from setItems and read again on each getView.
 */
package com.tellator.edu.adapter;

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
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.utils.Utils;

import java.util.List;

public class WrongAdapter extends BaseAdapter{
    Context context;
    List<CourseInfo> items;
    OnChoiceListener onChoiceListener;

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public void setItems(List<CourseInfo> items){
        this.items = items;
    }

    public WrongAdapter(Context context){
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_wrong,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or "0" error_time shows the fixed text "1小时前" (an hour ago); any other value is
        // shown as it is.
        if(Utils.isEmpty(items.get(position).error_time) || items.get(position).error_time.equals("0")){
            holder.mTimeTv.setText("1小时前");
        }else{
            holder.mTimeTv.setText(items.get(position).error_time);
        }

        // The count falls back to 1 the same way: error_count "3" shows "做错3次", while empty or "0"
        // shows "做错1次".
        if(Utils.isEmpty(items.get(position).error_count) || items.get(position).error_count.equals("0")){
            holder.mNumsTv.setText("做错1次");
        }else{
            holder.mNumsTv.setText("做错" + items.get(position).error_count + "次");
        }
        holder.mSubjectTv.setText(items.get(position).content);
        // onChoice gets the row position as both of its arguments; the listener is replaced on
        // each call so a recycled row reports its current position.
        holder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoiceListener.onChoice(position,position);
            }
        });
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_nums_tv)
        TextView mNumsTv;
        @BindView(R.id.m_subject_tv)
        TextView mSubjectTv;
        @BindView(R.id.m_delete_iv)
        ImageView mDeleteIv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
