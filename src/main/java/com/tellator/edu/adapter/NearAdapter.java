/*
 * Lists nearby users with one row per CourseInfo, showing avatar, name, sex icon, a distance
 * label, and favourite and chat icons. setItems supplies the data and setOnCallBackListener the
 * favourite callback. getView binds each row through a cached ViewHolder. A tap on the heart sends
 * the row's user_id to the callback, and a tap on the chat icon opens ChatActivity.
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

public class NearAdapter extends BaseAdapter {

    /**
     * Null until setItems runs; getCount then gives 0 rows.
     */
    List<CourseInfo> items;
    Context context;
    OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Must be an Activity, since getView casts it for avatar loading; it also inflates rows and
     * starts ChatActivity.
     */
    public NearAdapter(Context context) {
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
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. The holder rides on the view's tag so
        // reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_near, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //加载头像
        GlideLoader.init((Activity) context)
                .applyDefault("circle")
                .load(items.get(position).face)
                .into(holder.mHeadIv);

        holder.mNameTv.setText(items.get(position).username);

        // Sex "1" shows the male icon, "2" the female icon, and any other string the unknown icon.
        if (items.get(position).sex.equals("1")) {
            holder.mSexIv.setImageResource(R.mipmap.icon_men);
        } else if (items.get(position).sex.equals("2")) {
            holder.mSexIv.setImageResource(R.mipmap.icon_women);
        } else {
            holder.mSexIv.setImageResource(R.mipmap.icon_unkown);
        }

        // juli_label is shown as given; no distance is computed here.
        holder.mDistanceTv.setText(items.get(position).juli_label);

        //加载SVG图片，并修改颜色
        if (items.get(position).is_collect.equals("1")) {
            // Favourited rows get the collect icon tinted with the theme colour; the others get
            // the plain uncollect icon.
            Utils.setSVGColor(context, holder.mLoveIv, R.drawable.icon_collect, R.color.theme_color);
        } else {
            holder.mLoveIv.setImageResource(R.drawable.icon_uncollect);
        }


        // Set again on each bind, so after recycling the tap reports the user now at this
        // position.
        holder.mLoveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onChoice(items.get(position).user_id);
            }
        });

        holder.mChatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens as type 1 for the row's user_id and username, passed to
                // ChatActivity as the "chatInfo" extra. FLAG_ACTIVITY_NEW_TASK lets startActivity
                // run from a context that is not an Activity.
                ChatInfo info = new ChatInfo();
                info.setType(1);
                info.setId(items.get(position).user_id);
                info.setChatName(items.get(position).username);
                Intent intent = new Intent();
                intent.setClass(context, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_sex_iv)
        ImageView mSexIv;
        @BindView(R.id.m_distance_tv)
        TextView mDistanceTv;
        @BindView(R.id.m_love_iv)
        ImageView mLoveIv;
        @BindView(R.id.m_chat_iv)
        ImageView mChatIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
