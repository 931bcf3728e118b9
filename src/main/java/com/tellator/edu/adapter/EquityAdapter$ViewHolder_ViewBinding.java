/*
 * Binds the picture and name views of an equity row into EquityAdapter.ViewHolder and nulls them
 * in unbind.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class EquityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquityAdapter.ViewHolder target;

  public EquityAdapter$ViewHolder_ViewBinding(EquityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or wrong view class throws while the row is first
    // inflated.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EquityAdapter.ViewHolder target = this.target;
    // A repeat unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mNameTv = null;
  }
}
