/*
 * Binder that ButterKnife.bind(this, view) in PosterFragment builds: its constructor looks up
 * mPicIv in the inflated view and stores it on the fragment, and unbind clears that reference
 * again.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  @UiThread
  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an ImageView; the quoted
    // field name appears in that error.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a second unbind call hits the exception above.
    this.target = null;

    target.mPicIv = null;
  }
}
