/*
 * Supplies rows for a list of users, each with a circular avatar loaded through GlideLoader, a
 * username and a creation time. The type field, set by setType, decides whether every row also
 * shows a nested list of that record's orders. When it is shown, each bind creates an
 * Invite2Adapter fed with CourseInfo.orders. setItems and setType only store values and do not
 * refresh the list.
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

import com.tellator.edu.R;
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.widget.ChildListView;

import java.util.List;

public class InviteAdapter extends BaseAdapter {

    /**
     * Holds only the nested adapter created by the most recent getView call that showed the detail
     * block.
     */
    Invite2Adapter adapter;
    Context context;
    List<CourseInfo> items;
    /**
     * Selects the row mode. A value of 1 hides the detail block, and any other value, including
     * the default 0, shows it.
     */
    int type;

    public InviteAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invite, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CourseInfo model = items.get(position);
        // The context is cast to Activity, so this adapter must be constructed with an Activity or
        // binding a row throws ClassCastException.
        GlideLoader.init((Activity) context)
                .applyDefault("circle")
                .load(model.face)
                .into(viewHolder.mHeadIv);
        viewHolder.mNameTv.setText(model.username);
        viewHolder.mTimeTv.setText(model.create_time);
        // Both branches set the visibility, so a recycled row never keeps the detail state of the
        // row it showed before.
        if (type == 1) {
            viewHolder.mDetailLl.setVisibility(View.GONE);
        } else {
            viewHolder.mDetailLl.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind. This points a recycled row's
            // ChildListView at the current record's orders rather than the previous one's.
            adapter = new Invite2Adapter(context);
            adapter.setItems(items.get(position).orders);
            viewHolder.mDetailLv.setAdapter(adapter);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_detail_ll)
        LinearLayout mDetailLl;
        @BindView(R.id.m_detail_lv)
        ChildListView mDetailLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
