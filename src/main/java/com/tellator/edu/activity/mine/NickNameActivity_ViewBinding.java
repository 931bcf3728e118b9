/*
 * Binds NickNameActivity's title, root layout, edit box and clear button. Clicks on the clear,
 * back and confirm views all go to the one onViewClicked(View) handler, which tells them apart by
 * id. Each clickable view is kept in a field so unbind can detach its listener. unbind also nulls
 * the bound fields, and may run only once.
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

/**
 * 修改昵称
 */
public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners: this one is the clear
   * button, and the next two are back and confirm.
   */
  private View view7f0901b8;

  private View view7f090185;

  private View view7f0902f5;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.m_nickname_et, "field 'mNicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = Utils.castView(view, R.id.m_clear_iv, "field 'mClearIv'", ImageView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Back and confirm have no field in the activity, so they are looked up only to attach
    // listeners; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootCl = null;
    target.mNicknameEt = null;
    target.mClearIv = null;

    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
