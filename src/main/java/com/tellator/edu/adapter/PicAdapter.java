/*
 * Feeds picture cells from a list of image path strings plus one trailing add cell. setItems only
 * stores the list, so the caller refreshes the view afterwards. getView loads each path through
 * GlideLoader, which needs the constructor's Context to be an Activity. Tapping the add cell
 * reports "take" to the listener.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class PicAdapter extends BaseAdapter {

    Context context;
    public PicAdapter(Context context) {
        this.context = context;
    }
    OnCallBackListener onCallBackListener;
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }
    List<String> items;
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // One more than the list size, so the last position is always the add cell; with no list
        // there is only that cell.
        if (items != null){
            return items.size()+1;
        }else {
            return 1;
        }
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
        PicAdapter.ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic,null);
            holder = new PicAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (PicAdapter.ViewHolder)convertView.getTag();
        }
        // The add cell sits at position items.size(). For example, with 2 paths, positions 0 and 1
        // show pictures and position 2 shows the add icon. A null list also takes this branch at
        // position 0.
        if (items == null || position == items.size()){
            // Clearing the drawable keeps a recycled picture cell from showing its old image
            // behind the add icon.
            holder.mPicIv.setImageDrawable(null);
            holder.mAddIv.setVisibility(View.VISIBLE);
            // The click listener is set here and cleared in the picture branch because convert
            // views are recycled. Otherwise a reused add cell would keep its handler while showing
            // a picture.
            holder.mPicFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCallBackListener.onChoice("take");
                }
            });
        }
        if (items != null && position != items.size()){
            // The cast requires the adapter to be built with an Activity context; any other
            // Context makes this line throw.
            GlideLoader.init((Activity) this.context).applyDefault().load(items.get(position)).into(holder.mPicIv);
            holder.mAddIv.setVisibility(View.GONE);
            holder.mPicFl.setOnClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_add_iv)
        ImageView mAddIv;
        @BindView(R.id.m_clear_iv)
        ImageView mClearIv;
        @BindView(R.id.m_pic_fl)
        FrameLayout mPicFl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
