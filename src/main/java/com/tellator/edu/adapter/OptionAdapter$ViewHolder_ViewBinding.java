/*
 * Assigns the seven view fields of OptionAdapter.ViewHolder from a row's root by resource id and
 * releases them on unbind. Both the text-option views and the picture-option views are bound for
 * every row, because OptionAdapter switches between the two blocks by visibility on each render.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.ViewHolder target;

  public OptionAdapter$ViewHolder_ViewBinding(OptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view has another class, so the row layout needs
    // all seven ids even while one block stays hidden.
    target.mOptionTv = Utils.findRequiredViewAsType(source, R.id.m_option_tv, "field 'mOptionTv'", TextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.m_answer_tv, "field 'mAnswerTv'", TextView.class);
    target.mBgLl = Utils.findRequiredViewAsType(source, R.id.m_bg_ll, "field 'mBgLl'", LinearLayout.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.m_status_iv, "field 'mStatusIv'", ImageView.class);
    target.mOption2Tv = Utils.findRequiredViewAsType(source, R.id.m_option2_tv, "field 'mOption2Tv'", TextView.class);
    target.mBg2Ll = Utils.findRequiredViewAsType(source, R.id.m_bg2_ll, "field 'mBg2Ll'", LinearLayout.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OptionAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionTv = null;
    target.mAnswerTv = null;
    target.mBgLl = null;
    target.mStatusIv = null;
    target.mOption2Tv = null;
    target.mBg2Ll = null;
    target.mPicIv = null;
  }
}
