/*
 * Shows CourseInfo entries as a ranking. The rank comes from list position alone, so the caller
 * supplies the list in rank order. The top three rows get a medal image and the rest get a numeric
 * rank, each followed by the entry's province name and total. setItems stores the list without
 * notifying the view.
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
import com.tellator.edu.network.bean.CourseInfo;

import java.util.List;

public class RankAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public RankAdapter(Context context) {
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
        RankAdapter.ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_rank,null);
            holder = new RankAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (RankAdapter.ViewHolder)convertView.getTag();
        }
        // Positions 0, 1 and 2 map to medal images 1, 2 and 3. Each branch sets both views'
        // visibility because a recycled row may come from the other kind.
        if (position == 0){
            holder.mPicIv.setVisibility(View.VISIBLE);
            holder.mPositionTv.setVisibility(View.GONE);
            holder.mPicIv.setImageResource(R.mipmap.icon_rank1);
        }else
        if (position == 1){
            holder.mPicIv.setVisibility(View.VISIBLE);
            holder.mPositionTv.setVisibility(View.GONE);
            holder.mPicIv.setImageResource(R.mipmap.icon_rank2);
        }else
        if (position == 2){
            holder.mPicIv.setVisibility(View.VISIBLE);
            holder.mPositionTv.setVisibility(View.GONE);
            holder.mPicIv.setImageResource(R.mipmap.icon_rank3);
        }else {
            holder.mPicIv.setVisibility(View.GONE);
            holder.mPositionTv.setVisibility(View.VISIBLE);
            // Rank is one-based, so position 3 shows "4". Concatenating the empty string turns the
            // int into text, so setText takes the CharSequence overload rather than treating the
            // number as a resource id.
            holder.mPositionTv.setText((position + 1) + "");
        }
        // Region and total are filled for every row, medal or not, so recycled rows never keep old
        // text.
        holder.mAddrTv.setText(items.get(position).province_name);
        holder.mNumTv.setText(items.get(position).total);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_position_tv)
        TextView mPositionTv;
        @BindView(R.id.m_addr_tv)
        TextView mAddrTv;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
