/*
 * Connects NearFragment's view fields to views in its inflated layout and routes clicks on the
 * three tab views to onViewClicked. The constructor looks up each required view by id and assigns
 * it straight into the fragment's package-visible fields. It also keeps the tab views here so that
 * unbind can null those fields and detach the click listeners. unbind works only once per binding.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment's own field is cleared
   * separately.
   */
  private View distance1View;

  private View distance2View;

  private View distance3View;

  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.m_distance1_tv, "field 'mDistance1Tv' and method 'onViewClicked'");
    target.mDistance1Tv = Utils.castView(view, R.id.m_distance1_tv, "field 'mDistance1Tv'", TextView.class);
    distance1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a tab
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_distance2_tv, "field 'mDistance2Tv' and method 'onViewClicked'");
    target.mDistance2Tv = Utils.castView(view, R.id.m_distance2_tv, "field 'mDistance2Tv'", TextView.class);
    distance2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_distance3_tv, "field 'mDistance3Tv' and method 'onViewClicked'");
    target.mDistance3Tv = Utils.castView(view, R.id.m_distance3_tv, "field 'mDistance3Tv'", TextView.class);
    distance3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are only assigned to the fragment and are not kept in
    // this binding.
    target.mNearLv = Utils.findRequiredViewAsType(source, R.id.m_near_lv, "field 'mNearLv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDistance1Tv = null;
    target.mDistance2Tv = null;
    target.mDistance3Tv = null;
    target.mNearLv = null;
    target.mEmptyLl = null;
    target.refreshLayout = null;

    distance1View.setOnClickListener(null);
    distance1View = null;
    distance2View.setOnClickListener(null);
    distance2View = null;
    distance3View.setOnClickListener(null);
    distance3View = null;
  }
}
