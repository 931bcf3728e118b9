/*
 * Binds SelectionDialog's WheelView field and routes clicks on the close icon and the confirm text
 * to onViewClicked, searching under a given root view. unbind clears the wheel field and both
 * listeners, and it throws if called a second time.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class SelectionDialog_ViewBinding implements Unbinder {
  private SelectionDialog target;

  private View closeIvView;

  private View sureTvView;

  public SelectionDialog_ViewBinding(SelectionDialog target) {
    // The decor view must already hold the layout, which is why SelectionDialog.onCreate sets its
    // content before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectionDialog_ViewBinding(final SelectionDialog target, View source) {
    this.target = target;

    View view;
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
    // Close and confirm are bound for clicks only, so no dialog field is written for them. The
    // views are kept only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.wheel = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
