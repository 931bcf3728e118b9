/*
 * Looks up StudentReviewFragment's list, icon and refresh-layout views in the inflated layout and
 * assigns them to its fields. It also routes clicks on the edit icon, comment text and collect row
 * to onViewClicked through DebouncingOnClickListener. unbind reverses all of this and may run only
 * once.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentReviewFragment_ViewBinding implements Unbinder {
  private StudentReviewFragment target;

  /**
   * Keeps the edit icon, as view2131296707 and view2131296700 keep the comment text and collect
   * row, so that unbind can detach their listeners.
   */
  private View view2131296739;

  private View view2131296707;

  private View view2131296700;

  @UiThread
  public StudentReviewFragment_ViewBinding(final StudentReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mEvaLv = Utils.findRequiredViewAsType(source, R.id.m_eva_lv, "field 'mEvaLv'", ListView.class);
    // The edit icon is looked up once and serves both as the mEditIv field and as a click source.
    view = Utils.findRequiredView(source, R.id.m_edit_iv, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.m_collect_iv, "field 'mCollectIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_comment_tv, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_collect_ll, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentReviewFragment target = this.target;
    // target is nulled on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaLv = null;
    target.mEditIv = null;
    target.mCollectIv = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to target.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
