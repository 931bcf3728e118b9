/*
 * Binds ChoiceAreaDilaog's tip and go views; taps on the go view call the dialog's no-argument
 * onViewClicked through a debounced listener. unbind nulls both fields and the listener, and
 * throws if run twice.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChoiceAreaDilaog_ViewBinding implements Unbinder {
  private ChoiceAreaDilaog target;

  private View mGoTvView;

  public ChoiceAreaDilaog_ViewBinding(ChoiceAreaDilaog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAreaDilaog_ViewBinding(final ChoiceAreaDilaog target, View source) {
    this.target = target;

    View view;
    // mTipTv is only looked up, with no listener attached, and the lookup fails fast if the id is
    // missing from the layout.
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // The go view is also held here so unbind can detach its listener after the dialog's field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.m_go_tv, "field 'mGoTv' and method 'onViewClicked'");
    target.mGoTv = Utils.castView(view, R.id.m_go_tv, "field 'mGoTv'", TextView.class);
    mGoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceAreaDilaog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTv = null;
    target.mGoTv = null;

    mGoTvView.setOnClickListener(null);
    mGoTvView = null;
  }
}
