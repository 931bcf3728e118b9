/*
 * Builds icon-and-label rows from two parallel arrays, infos and images. One selected row, chosen
 * by show, can carry a message-count badge. The badge is hidden when the count is "0".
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
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

public class SeleterAdapter extends BaseAdapter {

    Context context;
    /**
     * Defaults to "0", so the badge stays hidden until setMsgNum is called.
     */
    String msgNum = "0";
    int[] images;
    String[] infos;
    /**
     * -1 matches no position, so no row shows a badge by default.
     */
    int show = -1;

    public SeleterAdapter(Context context) {
        this.context = context;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    public void setShow(int show) {
        this.show = show;
    }

    @Override
    public int getCount() {
        // Row count comes only from infos; images must be at least as long.
        return infos == null ? 0 : infos.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_seleter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mInfoTv.setText(infos[position]);
        // Uses the same position in images, so a shorter images array throws
        // ArrayIndexOutOfBoundsException.
        holder.mPicIv.setImageResource(images[position]);
        // Visibility is set on every path because a recycled row may still show a badge from
        // another position. For example, with show 2 and msgNum "5", only row 2 shows "5".
        if (show == position) {
            if (msgNum.equals("0")) {
                holder.mMsgTv.setVisibility(View.GONE);
            } else {
                holder.mMsgTv.setVisibility(View.VISIBLE);
                holder.mMsgTv.setText(msgNum);
            }
        } else {
            holder.mMsgTv.setVisibility(View.GONE);
        }

        // The arrow is re-tinted on every bind, not only when the row is first inflated.
        Utils.setSVGColor(context, holder.mArrowIv, R.drawable.icon_arrow_right, R.color.third_txt_color);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_info_tv)
        TextView mInfoTv;
        @BindView(R.id.m_msg_tv)
        GradientView mMsgTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
