/*
 * ButterKnife binding for H5Activity. It finds the back icon, title, root layout and WebView by
 * id, and stores each in the activity. The back icon's clicks go through a debouncing listener to
 * onViewClicked(). unbind() nulls those fields and detaches the listener, and a second unbind()
 * throws.
 */
package com.tellator.edu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View mBackIvView;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and used twice, as the mBackIv field and as the click target
    // kept in mBackIvView for unbind().
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // A required lookup: if the layout has no view with this id, or the view is not a WebView,
    // binding fails immediately.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // Guards against a second unbind(), since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.webview = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
