/*
 * Binds the password login screen's views to a PasswordLoginActivity and wires its nine clickable
 * views to one handler. A constructor finds each required view under a root view and fills the
 * activity's fields. Every click listener calls onViewClicked(View) with the clicked view, so the
 * activity's switch on the view id picks the action. unbind() clears the fields and detaches every
 * listener, and may run only once per binding.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  /**
   * Each of these fields keeps a clicked view only so unbind() can remove its listener; several of
   * them have no matching field on the activity.
   */
  private View backIvView;

  private View checkIvView;

  private View loginTvView;

  private View verifyTvView;

  private View forgetTvView;

  private View wechatLlView;

  private View alipayLlView;

  private View serverTvView;

  private View privateTvView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing under source; the description string only names
    // the field or method in that error.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch on getId() tell the nine views apart.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // partLine is a plain View, so it needs no cast to a more specific type.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_check_iv, "field 'mCheckIv' and method 'onViewClicked'");
    target.mCheckIv = Utils.castView(view, R.id.m_check_iv, "field 'mCheckIv'", ImageView.class);
    checkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Login, verify, forget, WeChat, Alipay and the two agreement links are bound only for clicks;
    // none of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.m_login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_verify_tv, "method 'onViewClicked'");
    verifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_forget_tv, "method 'onViewClicked'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onViewClicked'");
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_server_tv, "method 'onViewClicked'");
    serverTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_private_tv, "method 'onViewClicked'");
    privateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mMobileEt = null;
    target.mPasswordEt = null;
    target.mCheckIv = null;

    // Each listener is removed before its reference is dropped, so no view keeps a listener that
    // captures the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    checkIvView.setOnClickListener(null);
    checkIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    serverTvView.setOnClickListener(null);
    serverTvView = null;
    privateTvView.setOnClickListener(null);
    privateTvView = null;
  }
}
