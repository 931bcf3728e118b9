/*
 * Looks up the four views that a SeleterAdapter row holder needs by resource id and stores them in
 * the holder's fields. unbind clears those fields again. A missing view, or one of the wrong type,
 * makes the lookup throw.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class SeleterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private SeleterAdapter.ViewHolder target;

  public SeleterAdapter$ViewHolder_ViewBinding(SeleterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.m_info_tv, "field 'mInfoTv'", TextView.class);
    // The message badge is looked up as a GradientView, so the layout must declare that type.
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.m_msg_tv, "field 'mMsgTv'", GradientView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeleterAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mInfoTv = null;
    target.mMsgTv = null;
    target.mArrowIv = null;
  }
}
