/*
 * Shows a friend list with one row per CourseInfo: avatar, name, sex icon, a place-and-school
 * line, two scores, and favourite and chat icons. setItems supplies the data and
 * setOnCallBackListener the favourite callback. getView reads the list on every bind and reuses
 * rows through a ViewHolder kept in the view tag. Tapping the heart hands the row's user_id to the
 * callback, and tapping chat opens ChatActivity for that user.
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

public class MyFriendAdapter extends BaseAdapter {

    /**
     * Null until setItems runs; getCount then reports no rows.
     */
    public List<CourseInfo> items;
    Context context;
    OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Must be an Activity, because getView casts it for avatar loading; it also inflates rows and
     * starts ChatActivity.
     */
    public MyFriendAdapter(Context context) {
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
        MyFriendAdapter.ViewHolder holder;
        // Inflates only when no row is offered for reuse. The holder is kept as the tag so reused
        // rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_friend, null);
            holder = new MyFriendAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyFriendAdapter.ViewHolder) convertView.getTag();
        }


        //加载头像
        GlideLoader.init((Activity) context)
                .applyDefault("circle")
                .load(items.get(position).face)
                .into(holder.mHeadIv);

        holder.mNameTv.setText(items.get(position).username);

        // Sex "1" picks the male icon, "2" the female icon, and anything else, empty or null
        // included, the unknown icon.
        if (!Utils.isEmpty(items.get(position).sex) && items.get(position).sex.equals("1")) {
            holder.mSexIv.setImageResource(R.mipmap.icon_men);
        } else if (!Utils.isEmpty(items.get(position).sex) && items.get(position).sex.equals("2")) {
            holder.mSexIv.setImageResource(R.mipmap.icon_women);
        } else {
            holder.mSexIv.setImageResource(R.mipmap.icon_unkown);
        }

        holder.mSchoolTv.setText(items.get(position).collect_name);


        //加载SVG图片，并修改颜色
        if (items.get(position).is_collect.equals("1")) {
            // Favourited rows get the collect icon tinted with the theme colour; the rest get the
            // plain uncollect icon.
            Utils.setSVGColor(context, holder.mLoveIv, R.drawable.icon_collect, R.color.theme_color);
        } else {
            holder.mLoveIv.setImageResource(R.drawable.icon_uncollect);
        }

        // Joins province, city and school with "-", skipping any that are empty or "--". For
        // example, province "A", city "B" and school "--" give "A-B", while a missing province
        // with city "B" gives "-B".
        StringBuilder builder = new StringBuilder();

        if (!Utils.isEmpty(items.get(position).province_name)
                && !items.get(position).province_name.equals("--")) {
            builder.append(items.get(position).province_name);
        }

        if (!Utils.isEmpty(items.get(position).city_name)
                && !items.get(position).city_name.equals("--")) {
            builder.append("-" + items.get(position).city_name);
        }

        if (!Utils.isEmpty(items.get(position).collect_name)
                && !items.get(position).collect_name.equals("--")) {
            builder.append("-" + items.get(position).collect_name);
        }

        holder.mSchoolTv.setText(builder);

        // Only xc_mark is checked. With xc_mark "70" and sl_mark "65" the line reads "行测 70分｜申论
        // 65分"; without xc_mark the text is cleared so a reused row keeps no old scores.
        if (!Utils.isEmpty(items.get(position).xc_mark)) {
            holder.mScoreTv.setText("行测 " + items.get(position).xc_mark + "分｜" + "申论 " + items.get(position).sl_mark
                    + "分");
        } else {
            holder.mScoreTv.setText("");
        }


        // Listeners are replaced on every bind, so a reused row acts on the user now at its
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
                // The chat opens as type 1 for the row's user_id and username, sent to
                // ChatActivity in the "chatInfo" extra. FLAG_ACTIVITY_NEW_TASK lets startActivity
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
        @BindView(R.id.m_school_tv)
        TextView mSchoolTv;
        @BindView(R.id.m_verify_iv)
        ImageView mVerifyIv;
        @BindView(R.id.m_verify_tv)
        TextView mVerifyTv;
        @BindView(R.id.m_score_tv)
        TextView mScoreTv;
        @BindView(R.id.m_love_iv)
        ImageView mLoveIv;
        @BindView(R.id.m_chat_iv)
        ImageView mChatIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
