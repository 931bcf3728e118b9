/*
 * Connects AIActivity's fields and click handling to its layout, starting from a root view, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns the three
 * fields the activity reads. It also gives the four clickable views a DebouncingOnClickListener
 * that calls onViewClicked with the tapped view. unbind may run only once: it clears the fields
 * and detaches every listener so the views no longer reach the activity.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AIActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private AIActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners later.
   */
  private View view7f090185;
  private View view7f0901ce;
  private View view7f090250;
  private View view7f0902f8;

  public AIActivity_ViewBinding(AIActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AIActivity_ViewBinding(final AIActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before storing it in mBackIv.
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // The task tile has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.m_task_fl, "method 'onViewClicked'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_data_fl, "method 'onViewClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_fl, "method 'onViewClicked'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AIActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;

    // Removing each listener drops the anonymous inner class that holds a reference to the
    // activity.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
