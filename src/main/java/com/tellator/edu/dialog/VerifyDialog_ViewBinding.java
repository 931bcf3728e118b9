/*
 * Connects VerifyDialog's cancel and confirm views to its onViewClicked through debounced
 * listeners, so a rapid second tap is dropped, and detaches them again in unbind. The
 * single-argument constructor searches the window's decor view, so the content view must already
 * be set. A missing view id fails at construction, and unbind throws if it is called twice.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class VerifyDialog_ViewBinding implements Unbinder {
  private VerifyDialog target;

  private View mCancelTvView;

  private View mSureTvView;

  public VerifyDialog_ViewBinding(VerifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDialog_ViewBinding(final VerifyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_cancel_tv, "method 'onViewClicked'");
    mCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    mSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases the anonymous classes that hold the dialog.
    mCancelTvView.setOnClickListener(null);
    mCancelTvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
