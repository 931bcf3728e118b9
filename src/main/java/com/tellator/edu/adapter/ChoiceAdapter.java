/*
 * Feeds one selection list whose data source depends on an integer type: 1 uses a String array, 2
 * a CateInfo list, 3 and 4 a CourseInfo list, and 5 a LocationInfo list. Each source has its own
 * setter, and the caller sets the type and the matching source before drawing. The public index
 * marks the selected row; getView fills the title for the type, then colours that row in the theme
 * colour and may show its choice mark.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.bean.LocationInfo;
import com.tellator.edu.network.bean.CateInfo;
import com.tellator.edu.network.bean.CourseInfo;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {

    Context context;
    /**
     * Selected position; it starts at 0, so the first row is highlighted until the caller changes
     * it, and a value outside the list highlights nothing.
     */
    public int index;
    public int type;
    String[] infos;
    List<CateInfo> cateList;
    List<CourseInfo> items;
    List<LocationInfo> list;
    /**
     * When false, the selection step never touches the choice mark, leaving its visibility as the
     * type branch or the layout set it.
     */
    boolean isShowChoice = true;

    public ChoiceAdapter(Context context) {
        this.context = context;
    }

    public void setShowChoice(boolean showChoice) {
        isShowChoice = showChoice;
    }

    public void setList(List<LocationInfo> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public void setCateList(List<CateInfo> cateList) {
        this.cateList = cateList;
    }

    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Type 1 counts the array, 2 the categories, 3 and 4 the course list, and any other type,
        // 5 included, the location list; a null source counts as empty.
        if (type == 1)
            return infos == null ? 0 : infos.length;
        else if (type == 2)
            return cateList == null ? 0 : cateList.size();
        else if (type == 3 || type == 4)
            return items == null ? 0 : items.size();
        else
            return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Types 1, 2 and 5 read their own source; every other type reads the course list.
        if (type == 1)
            return infos[i];
        else if (type == 2)
            return cateList.get(i);
        else if (type == 5)
            return list.get(i);
        else
            return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_choice, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (type == 1) {
            viewHolder.mNumTv.setVisibility(View.GONE);
            viewHolder.mTitleTv.setText(infos[i]);
        } else if (type == 2) {
            viewHolder.mNumTv.setVisibility(View.VISIBLE);
            viewHolder.mTitleTv.setText(cateList.get(i).cate_name);
            viewHolder.mNumTv.setText("(" + cateList.get(i).count + ")");
        } else if (type == 3) {
            viewHolder.mTitleTv.setText(items.get(i).college_name);
            viewHolder.mNumTv.setVisibility(View.GONE);
            viewHolder.mChoiceTv.setVisibility(View.GONE);
        } else if (type == 4) {
            viewHolder.mTitleTv.setText(items.get(i).major_name);
            viewHolder.mNumTv.setVisibility(View.GONE);
            viewHolder.mChoiceTv.setVisibility(View.GONE);
        } else if (type == 5) {
            viewHolder.mTitleTv.setText(list.get(i).name);
            viewHolder.mNumTv.setVisibility(View.GONE);
            viewHolder.mChoiceTv.setVisibility(View.GONE);
        }
        // Runs after the type branch, so for the selected row it can show the choice mark again
        // even for types 3 to 5 that just hid it.
        if (index == i) {
            viewHolder.mTitleTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            viewHolder.mNumTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            if (isShowChoice) {
                viewHolder.mChoiceTv.setVisibility(View.VISIBLE);
            }
        } else {
            // Unselected rows need their colours reset because a recycled view may still carry the
            // highlight from another position.
            viewHolder.mTitleTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            viewHolder.mNumTv.setTextColor(ContextCompat.getColor(context, R.color.third_txt_color));
            if (isShowChoice) {
                viewHolder.mChoiceTv.setVisibility(View.GONE);
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_num_tv)
        TextView mNumTv;
        @BindView(R.id.m_choice_tv)
        TextView mChoiceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
