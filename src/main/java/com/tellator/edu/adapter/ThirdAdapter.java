/*
 * Adapter listing ChapterInfo sections of a course, each with a position number, a section title
 * numbered in Chinese, a category, a score, a learner count, a rating and a status icon. Tapping a
 * row either opens AudioPlayActivity when the type is "mp3" or posts three RefreshEvents on the
 * RxBus "refresh" tag. The status icon depends on the global flags Api.isCanSee and
 * Api.isLockAudio and on each item's lock value, and the playing icon depends on setIndex. Callers
 * must call setType before any click, because the click handler dereferences the type.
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

public class ThirdAdapter extends BaseAdapter {
    Context context;
    List<ChapterInfo> items;

    public ThirdAdapter(Context context) {
        this.context = context;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The argument order (selected parent, this parent, index) differs from the field order below,
     * so calls must pass the selected group first.
     */
    public void setIndex(int selectParentIndex, int parentIndex, int index) {
        this.parentIndex = parentIndex;
        this.selectParentIndex = selectParentIndex;
        this.index = index;
    }

    /**
     * All three start at -1, which never equals a real position, so no row shows the playing icon
     * until setIndex is called.
     */
    int index = -1;
    int parentIndex = -1;
    int selectParentIndex = -1;
    public void setType(String type) {
        this.type = type;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Only the exact value "mp3" takes the audio path; any other non-null value takes the video
     * path.
     */
    String courseId;
    String type;
    String photo;

    public void setItems(List<ChapterInfo> items) {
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

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chapter_third, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The row number is 1-based, so position 0 shows "1".
        holder.mPositionTv.setText((position+1) + "");
        // The section label is 1-based as well, using Utils.toChineseNum for the number between
        // "第" and "节", followed by the title.
        holder.mNameTv.setText("第" + Utils.toChineseNum(position + 1) + "节 | " + items.get(position).title);
        holder.xc.setText(items.get(position).cate_name);
        holder.mScoreTv.setText("+" + items.get(position).mark + "分");
        holder.mStudyTv.setText("   |   " + items.get(position).numbers + "人学过");
        // An empty comment field shows zero stars instead of failing to parse; any other value
        // must parse as a float.
        if (Utils.isEmpty(items.get(position).comment)) {
            holder.mEvaStar.setRating(0);
        } else {
            holder.mEvaStar.setRating(Float.parseFloat(items.get(position).comment));
        }
        // Api.isCanSee overrides locking and always shows the play icon; otherwise, with audio
        // locking on, a lock value of "0" means the section is playable and any other value shows
        // the lock icon.
        if(Api.isCanSee){
            holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
        }else {
            if(Api.isLockAudio) {
                if (items.get(position).lock.equals("0")) {
                    holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
                } else {
                    holder.mStatusIv.setImageResource(R.drawable.icon_play_lock);
                }
            }else {
                holder.mStatusIv.setImageResource(R.drawable.icon_subject_play);
            }
        }
        // This check runs after the icon choice so the playing icon replaces it, but only when
        // this adapter's group is the selected group and the row is the current index.
        if (parentIndex == selectParentIndex && index == position) {
            holder.mStatusIv.setImageResource(R.mipmap.icon_playing);
        }
        // The listener is set again on every call because recycled rows get a new position; each
        // closure captures the final position of its own row.
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does anything only when audio locking is off or this section's lock is
                // "0"; otherwise the tap is ignored.
                if(!Api.isLockAudio || items.get(position).lock.equals("0")) {
                    if (type.equals("mp3")) {
                        // Any existing network playback is released before the player screen
                        // opens, so two sources never play at once.
                        if(!NetMediaManager.isEmpty())NetMediaManager.release();
                        // The index is updated but the list is not refreshed here, so the playing
                        // icon moves only on the next redraw.
                        index = position;
                        Intent intent = new Intent();
                        intent.setClass(context, AudioPlayActivity.class);
                        intent.putExtra("section_id", items.get(position).section_id);
                        intent.putExtra("course_id", courseId);
                        // The cast requires the list given to setItems to be Serializable, for
                        // example an ArrayList, or it throws ClassCastException.
                        intent.putExtra("list", (Serializable) items);
                        intent.putExtra("index", position);
                        intent.putExtra("parentIndex", parentIndex);
                        intent.putExtra("photo", photo);
                        context.startActivity(intent);
                    } else {
                        // Three events go out in order on the same "refresh" tag: "play_video"
                        // with the link, position and section id, then "updata_video" with the
                        // group and row indices, then "video_eva" with the section and course ids.
                        RefreshEvent event = new RefreshEvent("play_video");
                        event.url = items.get(position).link;
                        event.index = position;
                        event.sectionId = items.get(position).section_id;
                        RxBus.get().post("refresh", event);
                        index = position;


                        RefreshEvent event3 = new RefreshEvent("updata_video");
                        event3.parentIndex = parentIndex;
                        event3.childIndex = position;
                        RxBus.get().post("refresh", event3);

                        RefreshEvent event2 = new RefreshEvent("video_eva");
                        event2.sectionId = items.get(position).section_id;
                        event2.courseId = courseId;
                        RxBus.get().post("refresh", event2);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Unlike the other holders this one is an inner class, so each instance keeps a reference to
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
