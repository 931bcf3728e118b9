/*
 * Connects ChartDayFragment to its inflated layout. The constructor looks up each view id, assigns
 * the view to the matching fragment field, and wires the three share buttons to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tellator.edu.R;
import com.tellator.edu.widget.CircleProgress;

public class ChartDayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ChartDayFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View linkLlView;

  private View circleLlView;

  private View wechatLlView;

  public ChartDayFragment_ViewBinding(final ChartDayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.mAudioProgress = Utils.findRequiredViewAsType(source, R.id.m_audio_progress, "field 'mAudioProgress'", CircleProgress.class);
    target.mVideoProgress = Utils.findRequiredViewAsType(source, R.id.m_video_progress_, "field 'mVideoProgress'", CircleProgress.class);
    target.mExamProgress = Utils.findRequiredViewAsType(source, R.id.m_exam_progress, "field 'mExamProgress'", CircleProgress.class);
    target.mIncompleteProgress = Utils.findRequiredViewAsType(source, R.id.m_incomplete_progress_, "field 'mIncompleteProgress'", CircleProgress.class);
    target.scoreChart = Utils.findRequiredViewAsType(source, R.id.score_chart, "field 'scoreChart'", BarChart.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_link_ll, "method 'onViewClicked'");
    linkLlView = view;
    // The debouncing listener lets only one of several rapid taps through, so a double tap does
    // not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_circle_ll, "method 'onViewClicked'");
    circleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChartDayFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioProgress = null;
    target.mVideoProgress = null;
    target.mExamProgress = null;
    target.mIncompleteProgress = null;
    target.scoreChart = null;
    target.mBottomLl = null;
    target.mQrIv = null;
    target.layout = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    linkLlView.setOnClickListener(null);
    linkLlView = null;
    circleLlView.setOnClickListener(null);
    circleLlView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
  }
}
