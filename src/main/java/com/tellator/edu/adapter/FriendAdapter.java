/*
 * Lists users as rows with a round avatar, name, sex icon, school, region, a collect heart and a
 * chat button. Taps on the heart hand the user's id to an OnCallBackListener set by the caller,
 * and taps on the chat button start ChatActivity with a ChatInfo built from the row. Rows reuse a
 * ViewHolder kept in the view tag, and items is read at each bind, so the heart's look changes
 * only after the caller updates items and the list rebinds.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.activity.home.ChatActivity;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class FriendAdapter extends BaseAdapter {

    Context context;
    /**
     * Must be set through setOnCallBackListener before a heart is tapped, since the click handler
     * calls it without a null check.
     */
    OnCallBackListener onCallBackListener;
    public List<CourseInfo> items;

    public FriendAdapter(Context context) {
        this.context = context;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_friend, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(position).face).into(viewHolder.mHeadIv);
        viewHolder.mNameTv.setText(items.get(position).username);
        // Sex 1 selects the men icon, 2 the women icon, and any other value the unknown icon; a
        // null sex would throw on equals.
        if (items.get(position).sex.equals("1")){
            viewHolder.mSexIv.setImageResource(R.mipmap.icon_men);
        }else if (items.get(position).sex.equals("2")){
            viewHolder.mSexIv.setImageResource(R.mipmap.icon_women);
        }else{
            viewHolder.mSexIv.setImageResource(R.mipmap.icon_unkown);
        }
        viewHolder.mSchoolTv.setText(items.get(position).collect_name);
        // Province and city are joined, then every "--" is removed; province "--" with city X
        // gives X.
        viewHolder.mAddrTv.setText((items.get(position).province_name+items.get(position).city_name).replaceAll("--",""));
        // An is_collect of 1 draws the collect icon tinted with theme_color through
        // Utils.setSVGColor; any other value shows the plain uncollect icon.
        if (items.get(position).is_collect.equals("1")){
            Utils.setSVGColor(context, viewHolder.mLoveIv, R.drawable.icon_collect, R.color.theme_color);
        }else{
            viewHolder.mLoveIv.setImageResource(R.drawable.icon_uncollect);
        }
        viewHolder.mLoveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onChoice(items.get(position).user_id);
            }
        });
        viewHolder.mLoveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onChoice(items.get(position).user_id);
            }
        });
        viewHolder.mChatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                // The row's user_id becomes the chat id and its username the chat title.
                chatInfo.setId(items.get(position).user_id);
                chatInfo.setChatName(items.get(position).username);
                Intent intent = new Intent();
                intent.setClass(context, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The new-task flag lets startActivity run even when the Context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_sex_iv)
        ImageView mSexIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_school_tv)
        TextView mSchoolTv;
        @BindView(R.id.m_addr_tv)
        TextView mAddrTv;
        @BindView(R.id.m_love_iv)
        ImageView mLoveIv;
        @BindView(R.id.m_chat_iv)
        ImageView mChatIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
