/*
 * Connects a ChoiceTaskCateDialog to its three wheel views and sends debounced clicks on the close
 * and confirm views to onViewClicked. unbind clears the three wheel fields and removes both
 * listeners. A second call to unbind throws, because target is cleared first.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class ChoiceTaskCateDialog_ViewBinding implements Unbinder {
  private ChoiceTaskCateDialog target;

  private View view7f0c0154;

  private View view7f0c04d1;

  /**
   * Searches under the decor view, so it only succeeds once the content is set; the dialog's
   * onCreate calls setContentView and then ButterKnife.bind, in that order.
   */
  public ChoiceTaskCateDialog_ViewBinding(ChoiceTaskCateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceTaskCateDialog_ViewBinding(final ChoiceTaskCateDialog target, View source) {
    this.target = target;

    View view;
    target.firstWv = Utils.findRequiredViewAsType(source, R.id.first_wv, "field 'firstWv'", WheelView.class);
    target.secondWv = Utils.findRequiredViewAsType(source, R.id.second_wv, "field 'secondWv'", WheelView.class);
    target.thirdWv = Utils.findRequiredViewAsType(source, R.id.third_wv, "field 'thirdWv'", WheelView.class);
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
    ChoiceTaskCateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind fail the check above instead of
    // touching views that are already cleared.
    this.target = null;

    target.firstWv = null;
    target.secondWv = null;
    target.thirdWv = null;

    view7f0c0154.setOnClickListener(null);
    view7f0c0154 = null;
    view7f0c04d1.setOnClickListener(null);
    view7f0c04d1 = null;
  }
}
