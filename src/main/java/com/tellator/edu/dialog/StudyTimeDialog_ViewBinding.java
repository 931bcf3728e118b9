/*
 * Binds StudyTimeDialog's wheel and routes taps on its close icon and confirm button through
 * debouncing listeners to onViewClicked, which tells them apart by id. unbind nulls the wheel
 * field, removes both listeners, and throws if the bindings were already cleared.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class StudyTimeDialog_ViewBinding implements Unbinder {
  private StudyTimeDialog target;

  private View mCloseIvView;

  private View mSureTvView;

  public StudyTimeDialog_ViewBinding(StudyTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyTimeDialog_ViewBinding(final StudyTimeDialog target, View source) {
    this.target = target;

    View view;
    // The wheel must exist in the layout and be a WheelView; otherwise binding throws and names
    // the field.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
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
        // The debouncing listener drops taps that follow too closely, so a quick double tap on
        // confirm reaches onViewClicked once.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the wheel is a field; the buttons are released below through their stored views.
    target.wheel = null;

    mCloseIvView.setOnClickListener(null);
    mCloseIvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
