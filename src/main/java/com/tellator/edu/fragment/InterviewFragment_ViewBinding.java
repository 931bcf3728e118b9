/*
 * Binds InterviewFragment's title, WebView and buy button from source and routes buy-button clicks
 * to onViewClicked(), which takes no argument. The button is also kept in this object so unbind()
 * can detach its listener and clear the three fragment fields. unbind() may run only once.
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

public class InterviewFragment_ViewBinding implements Unbinder {
  private InterviewFragment target;

  /**
   * The buy button that holds the click listener, kept here for unbind().
   */
  private View view2131296659;

  public InterviewFragment_ViewBinding(final InterviewFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewForScrollView.class);
    // Looked up once, then cast to GradientView, so the same view serves as both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.m_buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.m_buy_tv, "field 'mBuyTv'", GradientView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InterviewFragment target = this.target;
    // Nulling target first makes any repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.webview = null;
    target.mBuyTv = null;

    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
