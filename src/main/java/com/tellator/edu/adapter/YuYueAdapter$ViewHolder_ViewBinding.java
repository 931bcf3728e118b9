/*
 * Looks up the time, price, unit and status views of a YuYueAdapter row by id into its ViewHolder,
 * and nulls them again on unbind. ButterKnife.bind in the ViewHolder constructor finds this class
 * by name and runs the constructor. A second unbind call throws, because the target is already
 * cleared.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class YuYueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YuYueAdapter.ViewHolder target;

  public YuYueAdapter$ViewHolder_ViewBinding(YuYueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mUtilTv = Utils.findRequiredViewAsType(source, R.id.m_util_tv, "field 'mUtilTv'", TextView.class);
    // The status view must be a GradientView, because YuYueAdapter calls setBgColor on it.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", GradientView.class);
  }

  @Override
  public void unbind() {
    YuYueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mUtilTv = null;
    target.mStatusTv = null;
  }
}
