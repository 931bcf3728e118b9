/*
 * Fills the ten view fields of OrderAdapter.ViewHolder from a row's root by resource id and clears
 * them on unbind. The row's status text, countdown, avatar and fee views all come from this one
 * lookup pass, so OrderAdapter.getView can use them directly on every bind. After unbind the
 * binder keeps no reference to the holder.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.m_order_id_tv, "field 'mOrderIdTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
    // The countdown field is looked up as CountdownView and the level field as GradientView, so
    // the layout must declare those classes at these ids or the lookup throws.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", CountdownView.class);
    target.mStatusLl = Utils.findRequiredViewAsType(source, R.id.m_status_ll, "field 'mStatusLl'", LinearLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", GradientView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.m_total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.m_type_tv, "field 'mTypeTv'", TextView.class);
    target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.m_fee_tv, "field 'mFeeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderIdTv = null;
    target.mStatusTv = null;
    target.mTimeTv = null;
    target.mStatusLl = null;
    target.mHeadIv = null;
    target.mLevelTv = null;
    target.mDateTv = null;
    target.mTotalTimeTv = null;
    target.mTypeTv = null;
    target.mFeeTv = null;
  }
}
