/*
 * Looks up each view of a WorkAdapter row by id and stores it in the ViewHolder's fields, and
 * clears those fields again in unbind. ButterKnife.bind, called from the ViewHolder constructor,
 * finds this class by name and constructs it with the holder and the inflated row. The constructor
 * must run before any holder field is read.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class WorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.ViewHolder target;

  public WorkAdapter$ViewHolder_ViewBinding(WorkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or its view has another
    // type, and names the field in the message.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mUtilTv = Utils.findRequiredViewAsType(source, R.id.m_util_tv, "field 'mUtilTv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.m_delete_tv, "field 'mDeleteTv'", GradientView.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.m_change_tv, "field 'mChangeTv'", GradientView.class);
  }

  @Override
  public void unbind() {
    WorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is copied to a local before the field is nulled, so its views can still be
    // cleared; a second unbind then finds null and throws.
    this.target = null;

    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mUtilTv = null;
    target.mDeleteTv = null;
    target.mChangeTv = null;
  }
}
