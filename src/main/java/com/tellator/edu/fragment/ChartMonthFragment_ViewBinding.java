/*
 * Wires a ChartMonthFragment to its inflated layout: the constructor looks up eight views by id,
 * casts each to the expected widget type and assigns it straight into the fragment's fields. It
 * then attaches click listeners to three containers that all forward to the fragment's
 * onViewClicked. The binding keeps the target and the three clicked views so that unbind can later
 * null those fields and detach the listeners; unbind may run only once per binding.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.tellator.edu.R;

public class ChartMonthFragment_ViewBinding implements Unbinder {
  private ChartMonthFragment target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View mLinkLlView;
  private View mCircleLlView;
  private View mWechatLlView;

  public ChartMonthFragment_ViewBinding(final ChartMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view is not of the given class, so a layout change fails here rather than
    // as a null field later.
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.m_rate_tv, "field 'mRateTv'", TextView.class);
    target.rateChart = Utils.findRequiredViewAsType(source, R.id.rate_chart, "field 'rateChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.xscoreChart = Utils.findRequiredViewAsType(source, R.id.xscore_chart, "field 'xscoreChart'", BarChart.class);
    target.sscoreChart = Utils.findRequiredViewAsType(source, R.id.sscore_chart, "field 'sscoreChart'", BarChart.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_link_ll, "method 'onViewClicked'");
    mLinkLlView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_circle_ll, "method 'onViewClicked'");
    mCircleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
    mWechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChartMonthFragment target = this.target;
    // A second unbind call throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRateTv = null;
    target.rateChart = null;
    target.pieChart = null;
    target.xscoreChart = null;
    target.sscoreChart = null;
    target.mBottomLl = null;
    target.mQrIv = null;
    target.layout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    mLinkLlView.setOnClickListener(null);
    mLinkLlView = null;
    mCircleLlView.setOnClickListener(null);
    mCircleLlView = null;
    mWechatLlView.setOnClickListener(null);
    mWechatLlView = null;
  }
}
