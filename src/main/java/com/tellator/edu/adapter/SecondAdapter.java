/*
 * Fills a list of course sections, one row per ChapterInfo. Each row shows a 1-based number, the
 * section title, category, score, learner count, rating stars, and a status icon. The icon
 * reflects the audio lock state and whether this row is the one now playing. Tapping a row either
 * opens AudioPlayActivity with the whole list when the type is "mp3", or posts two RxBus "refresh"
 * events for video playback and evaluation. Call setItems, setType and setCourseId before rows are
 * shown or tapped; type is compared on every tap, so leaving it null makes a tap throw.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.subject.AudioPlayActivity;
import com.tellator.edu.bean.ChapterInfo;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.NetMediaManager;
import com.tellator.edu.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class SecondAdapter extends BaseAdapter {

    List<ChapterInfo> items;
    Context context;
    String type, courseId, photo;
    /**
     * Position of the playing row within this list. The default -1 never equals a position, so no
     * row is marked.
     */
    int index = -1;
    int parentIndex = -1;
    /**
     * The playing marker shows only when this equals parentIndex. A list for one parent therefore
     * never marks a row that is playing under another parent.
     */
    int selectParentIndex = -1;

    public SecondAdapter(Context context) {
        this.context = context;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Arguments come in a different order from the field declarations: the selected parent first,
     * then this list's parent, then the row.
     */
    public void setIndex(int selectParentIndex, int parentIndex, int index) {
        this.parentIndex = parentIndex;
        this.selectParentIndex = selectParentIndex;
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setItems(List<ChapterInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // No null or range check; this relies on callers staying within getCount.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's layout_* attributes are not applied by the
            // inflater.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chapter_second, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Display numbering is 1-based: position 0 shows "1".
        holder.mPositionTv.setText((position + 1) + "");
        holder.mNameTv.setText("第" + Utils.toChineseNum(position + 1) + "节" + " | " + items.get(position).title);
        holder.xc.setText(items.get(position).cate_name);
        holder.mScoreTv.setText("+" + items.get(position).mark + "分");
        holder.mStudyTv.setText("   |   " + items.get(position).numbers + "人学过");

        // The rating arrives as a string. An empty value gives zero stars; a non-numeric value
        // makes parseFloat throw NumberFormatException.
        if (Utils.isEmpty(items.get(position).comment)) {
            holder.mEvaStar.setRating(0);
        } else {
            holder.mEvaStar.setRating(Float.parseFloat(items.get(position).comment));
        }

        //设置播放图标样式
        if (Api.isCanSee) {
            // When isCanSee is set, every row gets the play icon and lock values are not read.
            holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
        } else if (Api.isLockAudio) {
            //开启锁
            if (items.get(position).lock.equals("0")) {
                //没上锁
                holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
            } else {
                //上锁
                holder.mStatusIv.setImageResource(R.drawable.icon_play_lock);
            }
        } else {
            holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
        }

        //正在播放的节
        if (parentIndex == selectParentIndex && index == position) {
            // Applied after the lock icon so that the playing marker overrides it. Recycled rows
            // get their icon reset above, so the marker does not leak to other positions.
            holder.mStatusIv.setImageResource(R.mipmap.icon_playing);
        }

        // A new listener is set on each bind so the captured position matches the row being shown,
        // even for a recycled view.
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With locking on, taps on any row whose lock is not "0" are ignored. lock must be
                // non-null here, or equals throws.
                if (Api.isLockAudio) {
                    //开启锁
                    if (!items.get(position).lock.equals("0")) {
                        //上锁
                        return;
                    }
                }

                if (type.equals("mp3")) {
                    // Releases any current media before starting the audio screen, so only one
                    // player is held.
                    if (!NetMediaManager.isEmpty()) {
                        NetMediaManager.release();
                    }
                    // Records the tapped row as playing. No notifyDataSetChanged is called here,
                    // so the icon updates on the next redraw.
                    index = position;
                    Intent intent = new Intent();
                    intent.setClass(context, AudioPlayActivity.class);
                    intent.putExtra("section_id", items.get(position).section_id);
                    intent.putExtra("course_id", courseId);
                    // The list is cast to Serializable, so the concrete list passed to setItems
                    // must be serializable or the cast throws.
                    intent.putExtra("list", (Serializable) items);
                    intent.putExtra("index", position);
                    intent.putExtra("parentIndex", parentIndex);
                    intent.putExtra("photo", photo);
                    context.startActivity(intent);
                } else {
                    // The video path posts two events on the same "refresh" tag: first play_video
                    // with the link and row, then video_eva with the section and course ids.
                    RefreshEvent event = new RefreshEvent("play_video");
                    event.url = items.get(position).link;
                    event.index = position;
                    event.sectionId = items.get(position).section_id;
                    RxBus.get().post("refresh", event);

                    RefreshEvent event1 = new RefreshEvent("video_eva");
                    event1.sectionId = items.get(position).section_id;
                    event1.courseId = courseId;
                    RxBus.get().post("refresh", event1);
                }
            }
        });

        return view;
    }

    /**
     * Not static, unlike the other holders in this package, so each holder keeps a reference to
     * its adapter.
     */
    class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_score_tv)
        TextView mScoreTv;
        @BindView(R.id.m_study_tv)
        TextView mStudyTv;
        @BindView(R.id.xc)
        TextView xc;
        @BindView(R.id.m_eva_star)
        SimpleRatingBar mEvaStar;
        @BindView(R.id.m_status_iv)
        ImageView mStatusIv;
        @BindView(R.id.m_position_tv)
        TextView mPositionTv;
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
