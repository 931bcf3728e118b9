/*
 * Binds the four views of a PicAdapter row holder by id and clears them again on unbind. The
 * constructor does all lookups at once, and unbind may run only once per instance.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicAdapter.ViewHolder target;

  public PicAdapter$ViewHolder_ViewBinding(PicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view has another
    // class, so a layout that drops one of these ids fails at bind time.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.m_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mPicFl = Utils.findRequiredViewAsType(source, R.id.m_pic_fl, "field 'mPicFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PicAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mAddIv = null;
    target.mClearIv = null;
    target.mPicFl = null;
  }
}
