/*
 * Fills the five view fields of an ExeDetail2Adapter row holder from a row's root view, and clears
 * them again on unbind. The constructor does all lookups at once, so a holder is usable as soon as
 * it is built. Unbind nulls the same fields and works once; a second call throws.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ExeDetail2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ExeDetail2Adapter.ViewHolder target;

  public ExeDetail2Adapter$ViewHolder_ViewBinding(ExeDetail2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view found
    // has another class.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mEditIv = Utils.findRequiredViewAsType(source, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExeDetail2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mTipTv = null;
    target.mEditIv = null;
    target.mAddIv = null;
  }
}
