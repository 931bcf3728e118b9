/*
 * Renders the choices of one question, each row lettered by position, either as text when type is
 * "1" or as an image loaded from the item string for any other type. The caller sets state through
 * the setters: index is the chosen row, answerIndex the correct row, showAnswer whether to reveal
 * the result and isNight the theme. getView reads this state on every call, so the list must be
 * redrawn after a setter for rows to reflect it. Rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.tellator.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.personal.baseutils.glide.GlideLoader;

import java.util.List;

public class OptionAdapter extends BaseAdapter {
    Context context;
    List<String> items;
    /**
     * -1 matches no position, so no row gets the chosen styling until setIndex is called;
     * answerIndex starts the same way.
     */
    int index = -1;
    int answerIndex = -1;
    boolean isNight;
    boolean showAnswer;
    /**
     * Must be set before the first getView, which calls equals on it; "1" selects the text layout.
     */
    String type;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OptionAdapter(Context context) {
        this.context = context;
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Positions 0 to 3 map to the letters A to D.
        if (type.equals("1")) {
            if (i == 0) {
                holder.mOptionTv.setText("A");
            } else if (i == 1) {
                holder.mOptionTv.setText("B");
            } else if (i == 2) {
                holder.mOptionTv.setText("C");
            } else if (i == 3) {
                holder.mOptionTv.setText("D");
            }

            // Both blocks live in one layout, so each mode hides the other; a recycled row may
            // last have shown the other mode.
            holder.mBgLl.setVisibility(View.VISIBLE);
            holder.mBg2Ll.setVisibility(View.GONE);
            holder.mAnswerTv.setText(items.get(i));
            // The chosen row always gets the chosen styling whether or not it is correct; the
            // status icon is only added when answers are shown.
            if (index == i) {
                if (showAnswer) {
                    holder.mStatusIv.setVisibility(View.VISIBLE);
                    holder.mStatusIv.setImageResource(R.drawable.icon_sure);
                }
                holder.mBgLl.setBackgroundResource(R.drawable.rect_tran_green_8);
                holder.mAnswerTv.setTextColor(Color.parseColor("#07C160"));
                holder.mOptionTv.setBackgroundResource(R.drawable.circle_green);
            } else if (showAnswer && index != answerIndex && answerIndex == i) {
                holder.mStatusIv.setVisibility(View.VISIBLE);
                holder.mStatusIv.setImageResource(R.drawable.icon_wrong);
                holder.mBgLl.setBackgroundResource(R.drawable.rect_tran_red_8);
                holder.mAnswerTv.setTextColor(Color.parseColor("#FF5C5C"));
                holder.mOptionTv.setBackgroundResource(R.drawable.circle_red);
            } else {
                // Every other row falls back to the neutral style for the current theme and hides
                // the icon, undoing whatever a recycled view carried.
                if (isNight) {
                    holder.mBgLl.setBackgroundResource(R.drawable.rect_dark_8);
                    holder.mAnswerTv.setTextColor(Color.parseColor("#88ffffff"));
                    holder.mOptionTv.setBackgroundResource(R.drawable.circle_tran_10);
                } else {
                    holder.mBgLl.setBackgroundResource(R.drawable.rect_part_gray_8);
                    holder.mAnswerTv.setTextColor(Color.parseColor("#333333"));
                    holder.mOptionTv.setBackgroundResource(R.drawable.circle_gray);
                }
                holder.mStatusIv.setVisibility(View.GONE);
            }
        } else {
            holder.mBgLl.setVisibility(View.GONE);
            holder.mBg2Ll.setVisibility(View.VISIBLE);
            if (i == 0) {
                holder.mOption2Tv.setText("A");
            } else if (i == 1) {
                holder.mOption2Tv.setText("B");
            } else if (i == 2) {
                holder.mOption2Tv.setText("C");
            } else if (i == 3) {
                holder.mOption2Tv.setText("D");
            }
            // The item string is handed to the loader as the image source, and the cast requires
            // the adapter's context to be an Activity.
            GlideLoader.init((Activity) context).applyDefault().load(items.get(i)).into(holder.mPicIv);

            // Picture options only restyle the letter circle, using the same chosen and wrong-pick
            // rules as the text branch but with no status icon.
            if (index == i) {
                holder.mOption2Tv.setBackgroundResource(R.drawable.circle_green);
            } else if (showAnswer && index != answerIndex && answerIndex == i) {
                holder.mOption2Tv.setBackgroundResource(R.drawable.circle_red);
            } else {
                if (isNight) {
                    holder.mOption2Tv.setBackgroundResource(R.drawable.circle_tran_10);
                } else {
                    holder.mOption2Tv.setBackgroundResource(R.drawable.circle_gray);
                }

            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_option_tv)
        TextView mOptionTv;
        @BindView(R.id.m_answer_tv)
        TextView mAnswerTv;
        @BindView(R.id.m_bg_ll)
        LinearLayout mBgLl;
        @BindView(R.id.m_status_iv)
        ImageView mStatusIv;
        @BindView(R.id.m_option2_tv)
        TextView mOption2Tv;
        @BindView(R.id.m_bg2_ll)
        LinearLayout mBg2Ll;
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
