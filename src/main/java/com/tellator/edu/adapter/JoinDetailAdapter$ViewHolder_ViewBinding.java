/*
 * Binds the nine views of a JoinDetailAdapter row holder, eight text views and one avatar image,
 * to views found by id in the row. It clears them on unbind. The fields are usable only after the
 * constructor has run, and they are null again after the single allowed unbind.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class JoinDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinDetailAdapter.ViewHolder target;

  public JoinDetailAdapter$ViewHolder_ViewBinding(JoinDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.m_subject_name_tv, "field 'mSubjectNameTv'", TextView.class);
    target.mBuyTimeTv = Utils.findRequiredViewAsType(source, R.id.m_buy_time_tv, "field 'mBuyTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mJoinMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_join_money_tv, "field 'mJoinMoneyTv'", TextView.class);
    // mHeadIv is the only lookup that expects an ImageView, and every other lookup expects a
    // TextView. A missing id or a mismatched type throws with the quoted field name.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinDetailAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeat unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.mSubjectNameTv = null;
    target.mBuyTimeTv = null;
    target.mPriceTv = null;
    target.mJoinMoneyTv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mStatusTv = null;
  }
}
