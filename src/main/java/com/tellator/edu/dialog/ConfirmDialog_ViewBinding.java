/*
 * Binds ConfirmDialog's message, cancel and confirm text views from the decor view. The two
 * buttons are both fields and click targets, so each is looked up once, cast to TextView, and
 * given a debouncing listener. That listener forwards the tapped view to onViewClicked, whose id
 * check picks the branch. unbind nulls the three fields, removes both listeners, and throws if
 * called a second time.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View mCancelTvView;

  private View mSureTvView;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.m_msg_tv, "field 'mMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView, reusing the single lookup for both
    // the field and the listener.
    target.mCancelTv = Utils.castView(view, R.id.m_cancel_tv, "field 'mCancelTv'", TextView.class);
    // Kept apart from the field so unbind can still clear the listener after the field is nulled.
    mCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because onViewClicked tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", TextView.class);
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
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.mMsgTv = null;
    target.mCancelTv = null;
    target.mSureTv = null;

    mCancelTvView.setOnClickListener(null);
    mCancelTvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
