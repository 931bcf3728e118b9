/*
 * Wires CateThirdDiaog to its layout: the three wheel fields are looked up by id, and both the
 * close icon and the confirm text forward clicks to onViewClicked. unbind reverses every
 * assignment and detaches both click listeners.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class CateThirdDiaog_ViewBinding implements Unbinder {
  private CateThirdDiaog target;

  private View mCloseIvView;

  private View mSureTvView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the dialog's content are
   * found.
   */
  public CateThirdDiaog_ViewBinding(CateThirdDiaog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CateThirdDiaog_ViewBinding(final CateThirdDiaog target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws an error naming the field
    // instead of leaving the field null.
    target.firstWv = Utils.findRequiredViewAsType(source, R.id.first_wv, "field 'firstWv'", WheelView.class);
    target.secondWv = Utils.findRequiredViewAsType(source, R.id.second_wv, "field 'secondWv'", WheelView.class);
    target.thirdWv = Utils.findRequiredViewAsType(source, R.id.third_wv, "field 'thirdWv'", WheelView.class);
    // The click views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    mCloseIvView = view;
    // Debounced listener, so rapid repeat taps are ignored rather than firing the callback twice.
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
    CateThirdDiaog target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target first marks this
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstWv = null;
    target.secondWv = null;
    target.thirdWv = null;

    mCloseIvView.setOnClickListener(null);
    mCloseIvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
