/*
 * Lists CourseInfo entries as rows showing a category name and a correct-rate line; tapping a row
 * opens an AnswerDialog for that entry. Rows are recycled through a ViewHolder kept in the view's
 * tag. Items are read on every call, so after a list is passed to setItems, notifyDataSetChanged
 * is needed before it shows. ExeDetailAdapter uses this class for the child rows of an expanded
 * entry.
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
import com.tellator.edu.dialog.AnswerDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.CourseInfo;

import java.util.List;

public class ExeDetail2Adapter extends BaseAdapter {

    Context context;
    OnCallBackListener onCallBackListener;
    List<CourseInfo> items;

    public ExeDetail2Adapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CourseInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing before setItems runs.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exercise_detail2, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row, in the else branch, skip the view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTitleTv.setText(items.get(position).cate_name);
        // With right_bl 80%, error_count 3 and yd_count 10, the line reads 正确率：80%, then spaces,
        // then 已答错：3/10.
        viewHolder.mTipTv.setText("正确率：" + items.get(position).right_bl + "          已答错："
                + items.get(position).error_count + "/" + items.get(position).yd_count);
        // The listener is replaced on every bind, so a recycled row opens the dialog for the
        // position it now shows.
        viewHolder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerDialog answerDialog = new AnswerDialog(context);
                answerDialog.setCourseInfo(items.get(position));
                answerDialog.show();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_edit_iv)
        ImageView mEditIv;
        @BindView(R.id.m_add_iv)
        ImageView mAddIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
