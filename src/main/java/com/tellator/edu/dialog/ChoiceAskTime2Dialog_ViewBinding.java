/*
 * Connects ChoiceAskTime2Dialog's two wheel fields and its close and confirm controls to the
 * dialog's layout. Both taps go to onViewClicked with the tapped view, so the dialog can tell them
 * apart by id. The two-argument constructor takes any root view; the one-argument form searches
 * the dialog's window.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class ChoiceAskTime2Dialog_ViewBinding implements Unbinder {
  private ChoiceAskTime2Dialog target;

  private View mCloseIvView;

  private View mSureTvView;

  public ChoiceAskTime2Dialog_ViewBinding(ChoiceAskTime2Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAskTime2Dialog_ViewBinding(final ChoiceAskTime2Dialog target, View source) {
    this.target = target;

    View view;
    // Both wheels are required: a missing id, or a view that is not a WheelView, throws with the
    // field name.
    target.mFirstWv = Utils.findRequiredViewAsType(source, R.id.m_first_wv, "field 'mFirstWv'", WheelView.class);
    target.mSecondWv = Utils.findRequiredViewAsType(source, R.id.m_second_wv, "field 'mSecondWv'", WheelView.class);
    // Close and confirm have no fields in the dialog; only this binding keeps them, so it can
    // detach them in unbind.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    mCloseIvView = view;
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
    // Clearing target first means a second unbind call hits the null check and throws instead of
    // touching released views.
    ChoiceAskTime2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstWv = null;
    target.mSecondWv = null;

    mCloseIvView.setOnClickListener(null);
    mCloseIvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
