package com.tellator.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.widget.RoundImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * List adapter over IM conversations. The context must be an Activity for the image loader cast.
 */
public class ConsultAdapter extends BaseAdapter {

    Context context;
    List<V2TIMConversation> items;

    public ConsultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference only. No refresh happens here.
     */
    public void setItems(List<V2TIMConversation> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_consult, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar uses applyDefault() with no "circle" option, unlike the avatars in the other
        // adapters.
        GlideLoader.init((Activity) context).applyDefault().load(items.get(position).getFaceUrl()).into(holder.mHeadIv);
        holder.mNameTv.setText(items.get(position).getShowName());
        // The last message's element type picks the preview. Text shows its content; face, image,
        // video, sound and file each show a fixed bracketed label. Every conversation needs a last
        // message here.
        if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
            holder.mContentTv.setText(items.get(position).getLastMessage().getTextElem().getText());
        }else if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE){
            holder.mContentTv.setText("[动画表情]");
        }else if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE){
            holder.mContentTv.setText("[图片消息]");
        }else if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO){
            holder.mContentTv.setText("[视频消息]");
        }else if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND){
            holder.mContentTv.setText("[语音消息]");
        }else if(items.get(position).getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE){
            holder.mContentTv.setText("[文件消息]");
        }

        // The timestamp is turned into a string by concatenation because convertDate takes a
        // string.
        holder.mTimeTv.setText(Utils.convertDate(items.get(position).getLastMessage().getTimestamp()+"","MM-dd HH:mm"));

        // Both branches are needed because rows are reused: 3 unread shows "3" and 0 hides the
        // badge, so a recycled row never keeps another conversation's count.
        if(items.get(position).getUnreadCount()>0){
            holder.mNumTv.setVisibility(View.VISIBLE);
            holder.mNumTv.setText(items.get(position).getUnreadCount()+"");
        }else {
            holder.mNumTv.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        RoundImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
