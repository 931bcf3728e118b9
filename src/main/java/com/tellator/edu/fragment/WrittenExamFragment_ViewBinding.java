/*
 * Binds WrittenExamFragment's title, web view and buy button, and sends debounced buy-button
 * clicks to the no-argument onViewClicked. unbind clears the three fields and the listener, and
 * throws on a second call.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.WebViewForScrollView;

public class WrittenExamFragment_ViewBinding implements Unbinder {
  private WrittenExamFragment target;

  /**
   * Kept so unbind can remove the listener after target.mBuyTv is cleared.
   */
  private View mBuyTvView;

  public WrittenExamFragment_ViewBinding(final WrittenExamFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.m_buy_tv, "field 'mBuyTv'", GradientView.class);
    mBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, since the handler serves this one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WrittenExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes a second unbind throw.
    this.target = null;

    target.mTitleTv = null;
    target.webview = null;
    target.mBuyTv = null;

    mBuyTvView.setOnClickListener(null);
    mBuyTvView = null;
  }
}
