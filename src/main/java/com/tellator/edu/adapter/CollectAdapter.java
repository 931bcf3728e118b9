/*
 * Feeds a list view with course rows. setItems stores the list, getCount sizes it, and getView
 * inflates or recycles a row, keeping its ViewHolder in the view tag. It then fills the image,
 * title, teacher and chapter/section text from the CourseInfo at that position. Images load
 * through GlideLoader, which needs the context to be an Activity.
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
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class CollectAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public CollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is kept; the list shows the new data after the caller triggers a refresh
     * such as notifyDataSetChanged.
     */
    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list means no rows yet, so the list view asks for none.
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collect, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Utils.setSVGColor(context,holder.mCollectIv,R.drawable.icon_collect,R.color.theme_color);
        // The cast throws ClassCastException unless the adapter was created with an Activity.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(position).teacher_face).into(holder.mHeadIv);
        GlideLoader.init((Activity) context).applyDefault().load(items.get(position).photo).into(holder.mPicIv);
        holder.mTitleTv.setText(items.get(position).title);
        holder.mTeacherTv.setText(items.get(position).teacher_name);

        // Example: chapters "5" with sections "0" gives "共5章", while sections "3" gives "共5章3节".
        if(items.get(position).sections.equals("0")){
            holder.mNumsTv.setText("共"+items.get(position).chapters+"章");
        }else {
            holder.mNumsTv.setText("共"+items.get(position).chapters+"章"+items.get(position).sections+"节");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_teacher_iv)
        TextView mTeacherTv;
        @BindView(R.id.m_nums_tv)
        TextView mNumsTv;
        @BindView(R.id.m_collect_iv)
        ImageView mCollectIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
