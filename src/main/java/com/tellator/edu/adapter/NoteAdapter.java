/*
 * Lists saved notes with one row per CourseInfo, showing a category path, the note text, a time
 * label and a delete icon. setItems supplies the notes, and setOnChoiceListener sets the receiver
 * of delete requests. Tapping the icon opens a TipDialog, and only that dialog's callback passes
 * the row position on.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.dialog.TipDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.bean.CourseInfo;

import java.util.List;

public class NoteAdapter extends BaseAdapter {

    List<CourseInfo> items;
    Context context;
    OnChoiceListener onChoiceListener;
    int type = 1;

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public NoteAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * i is final because the anonymous listener and dialog callback capture it.
     */
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_note, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When child_name is "--" the path stops at the category: parent "P" and category "C" give
        // "P > C". Otherwise the child is appended, as in "P > C > D".
        if (items.get(i).child_name.equals("--")) {
            holder.mTipTv.setText(items.get(i).parent_name + " > " + items.get(i).cate_name);
        } else {
            holder.mTipTv.setText(items.get(i).parent_name + " > " + items.get(i).cate_name + " > " + items.get(i).child_name);
        }

        holder.mNoteTv.setText(items.get(i).content);
        holder.mTimeTv.setText(items.get(i).time_label);

        // Set visible on every bind, so each row, new or recycled, shows the delete icon.
        holder.mDeleteIv.setVisibility(View.VISIBLE);
        // Ask for confirmation before reporting the note for deletion
        holder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog dialog = new TipDialog(context);
                dialog.setType("note");
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String key) {
                        // Sends the position as both arguments, and only once the dialog calls
                        // back, so onChoiceListener hears nothing until the dialog confirms.
                        onChoiceListener.onChoice(i, i);
                    }
                });
                dialog.show();
            }
        });
        return convertView;
    }


    /**
     * Holds the row's four views, bound once by ButterKnife when the row is inflated.
     */
    static
    class ViewHolder {
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_note_tv)
        TextView mNoteTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_delete_iv)
        ImageView mDeleteIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
