/*
 * Connects the study status screen's layout to its activity: each view is looked up by id under a
 * root view, cast to the activity field's type and stored there. Ten clickable views get debounced
 * listeners that all forward to the activity's onViewClicked. Those ten views are also kept in
 * this binder's own fields so that unbind can detach their listeners later. The binder is used
 * once: construct it after the layout is in place, then call unbind exactly once, because a second
 * call throws.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.haibin.calendarview.CalendarView;
import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class StudyStatusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private StudyStatusActivity target;

  /**
   * Each of these ten fields keeps one clickable view so unbind can clear its listener. Two of
   * them, for m_last_iv and m_next_iv, have no matching activity field, so this is the only
   * reference to them.
   */
  private View view7f090185;

  private View view7f0902fc;

  private View view7f0902f7;

  private View view7f0902af;

  private View view7f0902ae;

  private View view7f0902f3;

  private View view7f0901fb;

  private View view7f0901c5;

  private View view7f090231;

  private View view7f090267;

  public StudyStatusActivity_ViewBinding(StudyStatusActivity target) {
    // Uses the window's decor view as the search root. The lookups below succeed only after the
    // activity's layout has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public StudyStatusActivity_ViewBinding(final StudyStatusActivity target, View source) {
    this.target = target;

    View view;
    // The view is first fetched as a plain View so the same reference can be cast into the field,
    // stored for unbind and given a listener. The description string only feeds the exception
    // message that the lookup throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    // Butterknife's debouncing listener suppresses rapid repeat taps, so onViewClicked is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the activity must tell the
        // buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // Bound without a cast, so partLine stays a plain View with no type check.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.m_task_success_tv, "field 'mTaskSuccessTv' and method 'onViewClicked'");
    target.mTaskSuccessTv = Utils.castView(view, R.id.m_task_success_tv, "field 'mTaskSuccessTv'", GradientView.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_task_failed_tv, "field 'mTaskFailedTv' and method 'onViewClicked'");
    target.mTaskFailedTv = Utils.castView(view, R.id.m_task_failed_tv, "field 'mTaskFailedTv'", GradientView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rate_success_tv, "field 'mRateSuccessTv' and method 'onViewClicked'");
    target.mRateSuccessTv = Utils.castView(view, R.id.m_rate_success_tv, "field 'mRateSuccessTv'", GradientView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rate_failed_tv, "field 'mRateFailedTv' and method 'onViewClicked'");
    target.mRateFailedTv = Utils.castView(view, R.id.m_rate_failed_tv, "field 'mRateFailedTv'", GradientView.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_success_tv, "field 'mSuccessTv' and method 'onViewClicked'");
    target.mSuccessTv = Utils.castView(view, R.id.m_success_tv, "field 'mSuccessTv'", GradientView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_failed_tv, "field 'mFailedTv' and method 'onViewClicked'");
    target.mFailedTv = Utils.castView(view, R.id.m_failed_tv, "field 'mFailedTv'", GradientView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", GradientView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and bottom layout are only looked up; they get no listener and so no binder field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    // Bound for clicks only, so the description names just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.m_last_iv, "method 'onViewClicked'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_iv, "method 'onViewClicked'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the clearing work on one reference while the field
    // itself is reset.
    StudyStatusActivity target = this.target;
    // A second unbind lands here because the field was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mDateTv = null;
    target.calendar = null;
    target.mTaskSuccessTv = null;
    target.mTaskFailedTv = null;
    target.mRateSuccessTv = null;
    target.mRateFailedTv = null;
    target.mSuccessTv = null;
    target.mFailedTv = null;
    target.mCommitTv = null;
    target.chart = null;
    target.mBottomLl = null;

    // Removing each listener ends the listener's reference to the activity, and nulling the field
    // lets the view go.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
