/*
 * Connects an ExerciseActivity's annotated view fields and click handler to the views of its
 * layout, and later undoes that connection. The constructors look up each field's view by id in a
 * source view, which is the window's decor view by default. They also put a debouncing click
 * listener on each of four views and keep those views in fields. Every one of these listeners
 * forwards to the same onViewClicked. unbind may run only once: it nulls the activity's view
 * fields, removes the four listeners and drops the target, so a second call throws.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.suke.widget.SwitchButton;

public class ExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExerciseActivity target;

  /**
   * These four fields keep the clickable views so unbind can later remove their listeners.
   */
  private View view2131296645;

  private View view2131296872;

  private View view2131296878;

  private View view2131296818;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // With no explicit source, lookups search the whole window through its decor view, so the
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mModelLl = Utils.findRequiredViewAsType(source, R.id.m_model_ll, "field 'mModelLl'", LinearLayout.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.m_day_tv, "field 'mDayTv'", TextView.class);
    target.mModelSwitch = Utils.findRequiredViewAsType(source, R.id.m_model_switch, "field 'mModelSwitch'", SwitchButton.class);
    target.mNightTv = Utils.findRequiredViewAsType(source, R.id.m_night_tv, "field 'mNightTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLastIv = Utils.findRequiredViewAsType(source, R.id.m_last_iv, "field 'mLastIv'", ImageView.class);
    target.mLastTv = Utils.findRequiredViewAsType(source, R.id.m_last_tv, "field 'mLastTv'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.m_order_tv, "field 'mOrderTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.m_bottom_line, "field 'mBottomLine'");
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
    target.mNextIv = Utils.findRequiredViewAsType(source, R.id.m_next_iv, "field 'mNextIv'", ImageView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", LinearLayout.class);
    // The back, note, previous and next views all route to onViewClicked, which switches on the
    // view id. The debouncing listener drops clicks that come too close together.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_note_ll, "method 'onViewClicked'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_last_ll, "method 'onViewClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_ll, "method 'onViewClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    // target is cleared by the first unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mTitleTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mRootLl = null;
    target.mModelLl = null;
    target.mDayTv = null;
    target.mModelSwitch = null;
    target.mNightTv = null;
    target.mViewPager = null;
    target.mLastIv = null;
    target.mLastTv = null;
    target.mOrderTv = null;
    target.mTotalTv = null;
    target.mBottomLine = null;
    target.mNextTv = null;
    target.mNextIv = null;
    target.mBottomLl = null;
    target.mEmptyLl = null;
    target.mShowLl = null;

    // Removing the listeners means the views no longer reach the activity through them.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
