/*
 * Connects TaskActivity's annotated fields to views in its layout, routes clicks on the back and
 * add images to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view; the two-argument one accepts any root view. Each lookup fails
 * when the view is missing or has the wrong type. The two clickable views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TaskActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener.
   */
  private View view2131296645;

  private View view2131296615;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // The activity's layout must already be set, or the required views are not found in the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view2131296645 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.m_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
    target.mTaskLv = Utils.findRequiredViewAsType(source, R.id.m_task_lv, "field 'mTaskLv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_add_iv, "field 'mAddIv' and method 'onViewClicked'");
    target.mAddIv = Utils.castView(view, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.progress = null;
    target.mProgressTv = null;
    target.mNumTv = null;
    target.mTotalTv = null;
    target.mTaskLv = null;
    target.mEmptyLl = null;
    target.mAddIv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
