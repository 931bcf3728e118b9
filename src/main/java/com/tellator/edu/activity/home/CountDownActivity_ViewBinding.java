/*
 * Connects CountDownActivity's fields to views under the layout root and sends taps on the back
 * icon and the stop icon to the same onViewClicked, which switches on the view id. Required
 * lookups throw when an id is absent or its view has the wrong type. The two views with listeners
 * are kept here so unbind can detach them after clearing the activity's six fields; calling unbind
 * twice throws.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.tellator.edu.R;
import com.tellator.edu.widget.RingProgress;

public class CountDownActivity_ViewBinding implements Unbinder {
  private CountDownActivity target;

  private View mBackIvView;

  /**
   * The stop icon has no field on the activity, so this is the only reference through which unbind
   * can remove its listener.
   */
  private View mOverIvView;

  public CountDownActivity_ViewBinding(CountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountDownActivity_ViewBinding(final CountDownActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mRingBar = Utils.findRequiredViewAsType(source, R.id.m_ring_bar, "field 'mRingBar'", RingProgress.class);
    // The m_time_tv id must hold a CountdownView, not a TextView; the typed lookup throws
    // otherwise.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", CountdownView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.m_notice_tv, "field 'mNoticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_over_iv, "method 'onViewClicked'");
    mOverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mRingBar = null;
    target.mTimeTv = null;
    target.mNoticeTv = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mOverIvView.setOnClickListener(null);
    mOverIvView = null;
  }
}
