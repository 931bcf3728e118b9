/*
 * Binds the four text views of an Invite2Adapter row holder to views found by id in a row, and
 * clears them again on unbind. The constructor fills the holder's fields, and unbind empties them
 * once and refuses a second call.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class Invite2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Invite2Adapter.ViewHolder target;

  public Invite2Adapter$ViewHolder_ViewBinding(Invite2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView. The quoted
    // text names the field in that error.
    target.mSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.m_subject_name_tv, "field 'mSubjectNameTv'", TextView.class);
    target.mBuyTimeTv = Utils.findRequiredViewAsType(source, R.id.m_buy_time_tv, "field 'mBuyTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mJoinMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_join_money_tv, "field 'mJoinMoneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Invite2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectNameTv = null;
    target.mBuyTimeTv = null;
    target.mPriceTv = null;
    target.mJoinMoneyTv = null;
  }
}
