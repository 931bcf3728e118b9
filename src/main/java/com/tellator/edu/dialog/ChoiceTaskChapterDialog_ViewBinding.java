/*
 * Connects ChoiceTaskChapterDialog to its layout: it finds the three wheels, stores them in the
 * dialog's fields, and sends clicks on the close and confirm views to onViewClicked. unbind clears
 * those fields and click listeners, and it may run only once per instance.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class ChoiceTaskChapterDialog_ViewBinding implements Unbinder {
  private ChoiceTaskChapterDialog target;

  private View view7f0901b9;

  private View view7f0902f5;

  public ChoiceTaskChapterDialog_ViewBinding(ChoiceTaskChapterDialog target) {
    // With no source view given, lookups search the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceTaskChapterDialog_ViewBinding(final ChoiceTaskChapterDialog target, View source) {
    this.target = target;

    target.firstWv = Utils.findRequiredViewAsType(source, R.id.first_wv, "field 'firstWv'", WheelView.class);
    target.secondWv = Utils.findRequiredViewAsType(source, R.id.second_wv, "field 'secondWv'", WheelView.class);
    target.thirdWv = Utils.findRequiredViewAsType(source, R.id.third_wv, "field 'thirdWv'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    view7f0901b9 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceTaskChapterDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstWv = null;
    target.secondWv = null;
    target.thirdWv = null;

    // Detaching the listeners stops these views from keeping this object and the dialog reachable.
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
