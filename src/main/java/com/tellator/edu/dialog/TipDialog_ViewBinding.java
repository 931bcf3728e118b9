/*
 * Wires a TipDialog to its layout: the constructor puts the message TextView into the dialog's
 * mMsgTv field and sends taps on the cancel and confirm views to onViewClicked, and unbind undoes
 * all of it. The views must already be in the dialog's window when the binding is built, and
 * unbind may run only once.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View mCancelTvView;

  private View mSureTvView;

  public TipDialog_ViewBinding(TipDialog target) {
    // Searches the dialog window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.m_msg_tv, "field 'mMsgTv'", TextView.class);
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
    TipDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTv = null;

    mCancelTvView.setOnClickListener(null);
    mCancelTvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
