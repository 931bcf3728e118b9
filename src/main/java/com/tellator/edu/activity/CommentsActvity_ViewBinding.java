/*
 * ButterKnife binding for CommentsActvity. The constructor finds each view by id under the source
 * view, stores it in the activity's field, and wires the back icon to onViewClicked(). unbind()
 * clears those fields and removes the click listener. Every lookup is required, so a layout
 * missing one of these ids fails at bind time rather than later with a null field.
 */
package com.tellator.edu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentsActvity_ViewBinding implements Unbinder {
  private CommentsActvity target;

  private View mBackIvView;

  public CommentsActvity_ViewBinding(CommentsActvity target) {
    // With no explicit root, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActvity_ViewBinding(final CommentsActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // The debouncing listener ignores repeated taps in quick succession before forwarding a click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mCommentsLv = Utils.findRequiredViewAsType(source, R.id.m_comments_lv, "field 'mCommentsLv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentsActvity target = this.target;
    // unbind() works only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mCommentsLv = null;
    target.mEmptyLl = null;
    target.refreshLayout = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
