/*
 * Adapter for a ListView-style list showing one row per CourseInfo: avatar, level badge, nickname,
 * expert badge, a time range, up to three tag chips, a star rating and the province. setItems only
 * swaps the list reference, so the caller must trigger a refresh itself. getView reuses recycled
 * rows through the ViewHolder stored in the view's tag, so every view whose look depends on the
 * item must be set again on each call. The context must be an Activity, because getView casts it
 * for the image loader.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class TeacherAdapter extends BaseAdapter {
    Context context;
    /**
     * Stays null until setItems is called; getCount reports 0 in that state, so the list never
     * asks for a row before data arrives.
     */
    List<CourseInfo> items;

    public TeacherAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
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
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no recycled row is available: inflate one and attach a new holder as
        // its tag; otherwise the holder created earlier is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_teacher, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Casting the context to Activity throws ClassCastException if the adapter was built with
        // any other Context type.
        GlideLoader.init((Activity) context).applyDefault("circle").load(items.get(position).face).into(holder.mHeadIv);
        holder.mLevelTv.setText(items.get(position).level_title);
        holder.mNameTv.setText(items.get(position).nickname);
        // The start time is formatted with date and minutes, the end with hours and minutes only,
        // so a row reads like "<date> 09:00-10:30".
        String startTime = Utils.convertDate(items.get(position).start_time, "yyyy-MM-dd HH:mm");
        String endTime = Utils.convertDate(items.get(position).end_time, "HH:mm");
        holder.mTimeTv.setText(startTime + "-" + endTime);
        // Only the exact string "1" shows the verified icon and label; both views are set visible
        // or gone in both branches because a recycled row may carry the other state.
        if (items.get(position).is_expert.equals("1")) {
            holder.mVerifyIv.setVisibility(View.VISIBLE);
            holder.mVerifyTv.setVisibility(View.VISIBLE);
            holder.mVerifyIv.setImageResource(R.mipmap.my_icon_vertifed);
            holder.mVerifyTv.setText("已认证");
        } else {
            holder.mVerifyIv.setVisibility(View.GONE);
            holder.mVerifyTv.setVisibility(View.GONE);
        }
        String hobby = items.get(position).good_title;
        // Tags are split on the "、" separator, so "A、B" gives two chips. An empty good_title
        // yields one empty element and shows a blank first chip; only a string made solely of
        // separators, such as "、", yields length 0.
        String[] arr = hobby.split("、");
        // recycled rows may have hidden hobby views
        holder.mHobby1Tv.setVisibility(View.VISIBLE);
        holder.mHobby2Tv.setVisibility(View.VISIBLE);
        holder.mHobby3Tv.setVisibility(View.VISIBLE);
        // The count decides how many chips stay visible: with two tags the third chip is hidden,
        // and with more than three the default branch shows the first three and drops the rest.
        switch (arr.length) {
            case 0:
                holder.mHobby1Tv.setVisibility(View.GONE);
                holder.mHobby2Tv.setVisibility(View.GONE);
                holder.mHobby3Tv.setVisibility(View.GONE);
                break;
            case 1:
                holder.mHobby1Tv.setText(arr[0]);
                holder.mHobby2Tv.setVisibility(View.GONE);
                holder.mHobby3Tv.setVisibility(View.GONE);
                break;
            case 2:
                holder.mHobby1Tv.setText(arr[0]);
                holder.mHobby2Tv.setText(arr[1]);
                holder.mHobby3Tv.setVisibility(View.GONE);
                break;
            case 3:
                holder.mHobby1Tv.setText(arr[0]);
                holder.mHobby2Tv.setText(arr[1]);
                holder.mHobby3Tv.setText(arr[2]);
                break;
            default:
                holder.mHobby1Tv.setText(arr[0]);
                holder.mHobby2Tv.setText(arr[1]);
                holder.mHobby3Tv.setText(arr[2]);
                break;
        }
        // avg_score is parsed as a float, so a non-numeric or empty score throws
        // NumberFormatException while the row is being drawn.
        holder.mEvaStar.setRating(Float.parseFloat(items.get(position).avg_score));
        holder.mAddrTv.setText(items.get(position).province_name);
        return view;
    }

    /**
     * Static, so it holds no reference to the adapter; Butter Knife fills its annotated fields
     * through the matching generated binding class.
     */
    static
    class ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_level_tv)
        GradientView mLevelTv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_verify_iv)
        ImageView mVerifyIv;
        @BindView(R.id.m_verify_tv)
        TextView mVerifyTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_hobby1_tv)
        GradientView mHobby1Tv;
        @BindView(R.id.m_hobby2_tv)
        GradientView mHobby2Tv;
        @BindView(R.id.m_hobby3_tv)
        GradientView mHobby3Tv;
        @BindView(R.id.m_eva_star)
        SimpleRatingBar mEvaStar;
        @BindView(R.id.m_addr_tv)
        TextView mAddrTv;

        /**
         * Binding happens once per inflated row; recycled rows reuse this holder without binding
         * again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
