/*
 * Lists CourseInfo records as message rows showing a title, time and content. A marker image is
 * visible only when the record's is_read is "0". Rows are inflated once and reused through a
 * holder stored in the view's tag. setItems swaps the list reference without notifying the list,
 * and a null list counts as empty.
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

public class MessageAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> items;

    public MessageAdapter(Context context) {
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
            // No parent is passed, so the row root's layout attributes from XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTitleTv.setText(items.get(position).title);
        viewHolder.mTimeTv.setText(items.get(position).create_time);
        viewHolder.mMsgTv.setText(items.get(position).content);
        // is_read must be non-null. "0" shows the marker, and any other value, such as "1", hides
        // it. Because both branches set visibility, a reused row never carries over the marker of
        // its former message.
        if (items.get(position).is_read.equals("0")) {
            viewHolder.mReadIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mReadIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_msg_tv)
        TextView mMsgTv;
        @BindView(R.id.m_read_iv)
        ImageView mReadIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
