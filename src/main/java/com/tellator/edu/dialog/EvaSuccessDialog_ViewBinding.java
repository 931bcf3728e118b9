/*
 * Binds EvaSuccessDialog's title and mark text views and makes its confirm button call
 * onViewClicked through a debouncing listener. unbind clears both fields and the listener, and
 * throws once the bindings are already cleared.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class EvaSuccessDialog_ViewBinding implements Unbinder {
  private EvaSuccessDialog target;

  private View mSureTvView;

  public EvaSuccessDialog_ViewBinding(EvaSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaSuccessDialog_ViewBinding(final EvaSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mMarkTv = Utils.findRequiredViewAsType(source, R.id.m_mark_tv, "field 'mMarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    mSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, since there is only one button, so the tapped view is
        // dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMarkTv = null;

    // The button is not a field of the dialog, so this stored reference is the only way to remove
    // its listener.
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
