/*
 * Binds ChooseMajorActivity's title, root and two value TextViews by id. It wires four click
 * targets to the single onViewClicked(View), which tells them apart by view id. unbind clears the
 * fields, detaches the click listeners and throws if it is called a second time.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChooseMajorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks the bindings as already released.
   */
  private ChooseMajorActivity target;

  /**
   * This and the three View fields below are kept only so unbind can remove their listeners.
   */
  private View backIvView;

  private View schoolLlView;

  private View majorLlView;

  private View saveTvView;

  public ChooseMajorActivity_ViewBinding(ChooseMajorActivity target) {
    // With one argument, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMajorActivity_ViewBinding(final ChooseMajorActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.m_school_tv, "field 'mSchoolTv'", TextView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.m_major_tv, "field 'mMajorTv'", TextView.class);
    View view;
    // The back, school, major and save views all get the same handler. The view passed on is what
    // lets the switch in onViewClicked choose the case.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    // The debouncing listener from ButterKnife drops rapid repeated taps, so a double tap on save
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_school_ll, "method 'onViewClicked'");
    schoolLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_major_ll, "method 'onViewClicked'");
    majorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMajorActivity target = this.target;
    // Nulling target before clearing fields makes a repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootCl = null;
    target.mSchoolTv = null;
    target.mMajorTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    schoolLlView.setOnClickListener(null);
    schoolLlView = null;
    majorLlView.setOnClickListener(null);
    majorLlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
