/*
 * Binds VipFragment's eight view fields to its layout. Clicks on both open buttons are routed to
 * onViewClicked through debouncing listeners, and the clicked view is passed along so the fragment
 * can switch on its id. unbind clears the fields and both listeners, and throws if called twice.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.personal.baseutils.widget.WebViewForScrollView;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  /**
   * Kept so unbind can still remove this button's listener after target.mOpenTv is nulled.
   */
  private View mOpenTvView;

  private View mOpen2TvView;

  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
    target.mVipNumTv = Utils.findRequiredViewAsType(source, R.id.m_vip_num_tv, "field 'mVipNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_open_tv, "field 'mOpenTv' and method 'onViewClicked'");
    target.mOpenTv = Utils.castView(view, R.id.m_open_tv, "field 'mOpenTv'", GradientView.class);
    mOpenTvView = view;
    // DebouncingOnClickListener ignores a repeat click that follows too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_open2_tv, "field 'mOpen2Tv' and method 'onViewClicked'");
    target.mOpen2Tv = Utils.castView(view, R.id.m_open2_tv, "field 'mOpen2Tv'", GradientView.class);
    mOpen2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewForScrollView.class);
    target.mVipGv = Utils.findRequiredViewAsType(source, R.id.m_vip_gv, "field 'mVipGv'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be nulled after this.target is cleared.
    VipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mStatusTv = null;
    target.mVipNumTv = null;
    target.mOpenTv = null;
    target.mOpen2Tv = null;
    target.webview = null;
    target.mVipGv = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null.
    mOpenTvView.setOnClickListener(null);
    mOpenTvView = null;
    mOpen2TvView.setOnClickListener(null);
    mOpen2TvView = null;
  }
}
