/*
 * Connects a ChoiceAskTimeDialog to its views: the constructor finds the two wheel views and
 * stores them in the dialog's fields. It also gives the close and confirm views debounced click
 * listeners that both call the dialog's onViewClicked. unbind undoes all of this, and a second
 * call throws because the target reference is cleared first.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class ChoiceAskTimeDialog_ViewBinding implements Unbinder {
  private ChoiceAskTimeDialog target;

  /**
   * Kept so that unbind can detach the close view's listener; view7f0c04d1 holds the confirm view
   * in the same way.
   */
  private View view7f0c0154;

  private View view7f0c04d1;

  /**
   * Searches under the window's decor view, so the dialog's content must already be set or the
   * required-view lookups throw.
   */
  public ChoiceAskTimeDialog_ViewBinding(ChoiceAskTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAskTimeDialog_ViewBinding(final ChoiceAskTimeDialog target, View source) {
    this.target = target;

    View view;
    target.mFirstWv = Utils.findRequiredViewAsType(source, R.id.m_first_wv, "field 'mFirstWv'", WheelView.class);
    target.mSecondWv = Utils.findRequiredViewAsType(source, R.id.m_second_wv, "field 'mSecondWv'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    view7f0c0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    view7f0c04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceAskTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstWv = null;
    target.mSecondWv = null;

    view7f0c0154.setOnClickListener(null);
    view7f0c0154 = null;
    view7f0c04d1.setOnClickListener(null);
    view7f0c04d1 = null;
  }
}
