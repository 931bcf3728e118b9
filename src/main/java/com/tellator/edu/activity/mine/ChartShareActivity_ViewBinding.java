/*
 * Binds ChartShareActivity's container, header views and back icon, and routes back clicks to
 * onViewClicked. unbind() releases them, and it can do so only once.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChartShareActivity_ViewBinding implements Unbinder {
  private ChartShareActivity target;

  private View view2131296645;

  public ChartShareActivity_ViewBinding(ChartShareActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ChartShareActivity_ViewBinding(final ChartShareActivity target, View source) {
    this.target = target;

    View view;
    // The container is found first and cast to FrameLayout. findRequiredViewAsType throws if the
    // view is absent or of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's mBackIv has been cleared.
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChartShareActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds the
    // activity.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
