/*
 * Connects MainActivity's annotated view fields to views found under a source view, and routes
 * taps on the three bottom-bar areas to onViewClicked. The one-argument constructor searches the
 * window's decor view, so it has to run after setContentView, and a missing or wrongly typed view
 * makes binding fail at once. Each click view is kept in a field so unbind can later detach its
 * listener. unbind releases everything once, and a second call throws.
 */
package com.tellator.edu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The three View fields keep the click targets so unbind can clear their listeners.
   */
  private View view7f090216;

  private View view7f0902ef;

  private View view7f090252;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup names the field in its message, so a failure points to the missing
    // view.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
    target.mSubjectIv = Utils.findRequiredViewAsType(source, R.id.m_subject_iv, "field 'mSubjectIv'", ImageView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.m_subject_tv, "field 'mSubjectTv'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_home_ll, "method 'onViewClicked'");
    view7f090216 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked, which tells the areas apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_subject_ll, "method 'onViewClicked'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_ll, "method 'onViewClicked'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target first makes any second unbind fail here, before fields are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mSubjectIv = null;
    target.mSubjectTv = null;
    target.mMineIv = null;
    target.mMineTv = null;

    // Clearing the listeners drops their references to the activity along with the views.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
