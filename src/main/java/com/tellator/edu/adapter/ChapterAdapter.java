/*
 * Shows a list of chapters, each with a header that expands to reveal its child items in a nested
 * ChildListView. Expansion state lives in a map keyed by chapter position; a header click flips
 * that entry and calls notifyDataSetChanged, so getView runs again and either builds a fresh
 * ThirdAdapter over the chapter's childs or hides the nested list. The type, photo, course id and
 * index pair set here are handed unchanged to each ThirdAdapter it builds.
 */
package com.tellator.edu.adapter;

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
import com.tellator.edu.bean.ChapterInfo;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.ChildListView;

import java.util.HashMap;
import java.util.List;

public class ChapterAdapter extends BaseAdapter {

    Context context;
    List<ChapterInfo> items;
    /**
     * Expanded flag per chapter position; a missing key counts as collapsed, so every chapter
     * starts closed, and the state belongs to a position rather than to a chapter if the items
     * change.
     */
    HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Holds only the most recently built child adapter; each expanded row gets its own instance.
     */
    ThirdAdapter secondAdapter;
    int index = -1;
    int parentIndex = -1;
    String type;
    String photo;
    String courseId;

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Both values start at -1 and are only forwarded to each child adapter, with the chapter
     * position passed between them.
     */
    public void setIndex(int parent, int index) {
        this.index = index;
        this.parentIndex = parent;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setItems(List<ChapterInfo> items) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chapter, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Chapter numbers start at one: position 0 is shown with Utils.toChineseNum(1) ahead of
        // the chapter title.
        viewHolder.mNameTv.setText("第" + Utils.toChineseNum(i + 1) + "章：" + items.get(i).title);
        // Checking for null first avoids unboxing a missing entry; both null and false mean
        // collapsed.
        if (map.get(i) != null && map.get(i)) {
            viewHolder.mSecondLv.setVisibility(View.VISIBLE);
            Utils.setSVGColor(context,viewHolder.mArrowIv,R.drawable.icon_arrow_up_black,R.color.black);
            // A new child adapter is built on every redraw of an expanded row, so it always
            // reflects the current settings and this chapter's childs.
            secondAdapter = new ThirdAdapter(context);
            secondAdapter.setType(type);
            secondAdapter.setPhoto(photo);
            secondAdapter.setCourseId(courseId);
            secondAdapter.setIndex(parentIndex, i, index);
            secondAdapter.setItems(items.get(i).childs);
            viewHolder.mSecondLv.setAdapter(secondAdapter);
        } else {
            // Collapsed rows hide the nested list explicitly, since a recycled view may come from
            // an expanded row.
            viewHolder.mSecondLv.setVisibility(View.GONE);
            Utils.setSVGColor(context,viewHolder.mArrowIv,R.drawable.icon_arrow_down_black,R.color.black);
        }

        // The listener is replaced on every bind and captures this call's position i, so a
        // recycled header toggles the chapter it currently shows.
        viewHolder.mChapterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map.get(i) != null && map.get(i)) {
                    map.put(i, false);
                } else {
                    map.put(i, true);
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.m_chapter_LL)
        LinearLayout mChapterLl;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.m_second_lv)
        ChildListView mSecondLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
