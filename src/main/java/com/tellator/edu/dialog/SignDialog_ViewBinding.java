/*
 * Attaches click listeners to the close, sun and sleep icons of SignDialog, each forwarding to
 * onViewClicked. It writes no fields on the dialog, because SignDialog declares no bound views.
 * unbind drops target, detaches the three listeners, and throws if called again.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View closeIvView;

  private View sunIvView;

  private View sleepIvView;

  public SignDialog_ViewBinding(SignDialog target) {
    // The dialog's layout must already be set, since the ids are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the text argument names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sun_iv, "method 'onViewClicked'");
    sunIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sleep_iv, "method 'onViewClicked'");
    sleepIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no view fields to null, clearing target and the three listeners is the whole teardown.
    target = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sunIvView.setOnClickListener(null);
    sunIvView = null;
    sleepIvView.setOnClickListener(null);
    sleepIvView = null;
  }
}
