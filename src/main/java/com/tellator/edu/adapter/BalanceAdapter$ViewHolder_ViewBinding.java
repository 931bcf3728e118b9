/*
 * Binds the four TextView fields of a BalanceAdapter.ViewHolder to the views with matching ids
 * inside one row and nulls them again on unbind. Each lookup goes through findRequiredViewAsType,
 * which fails when an id is absent or the view there has another class, so construction never
 * leaves a field null.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class BalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.ViewHolder target;

  public BalanceAdapter$ViewHolder_ViewBinding(BalanceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind usable only once; a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mStatusTv = null;
  }
}
