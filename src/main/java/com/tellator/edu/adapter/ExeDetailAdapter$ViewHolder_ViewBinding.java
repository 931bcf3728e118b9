/*
 * Fills the six view fields of an ExeDetailAdapter row holder from a row's root view, including
 * the nested ChildListView that shows child entries, and clears them on unbind. All lookups happen
 * in the constructor. Unbind nulls the same six fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ChildListView;

public class ExeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExeDetailAdapter.ViewHolder target;

  public ExeDetailAdapter$ViewHolder_ViewBinding(ExeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mEditIv = Utils.findRequiredViewAsType(source, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    // The layout must hold a ChildListView under m_exe_lv; a missing id or another view class
    // makes this lookup throw.
    target.mExeLv = Utils.findRequiredViewAsType(source, R.id.m_exe_lv, "field 'mExeLv'", ChildListView.class);
  }

  @Override
  public void unbind() {
    ExeDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mTipTv = null;
    target.mEditIv = null;
    target.mAddIv = null;
    target.mExeLv = null;
  }
}
