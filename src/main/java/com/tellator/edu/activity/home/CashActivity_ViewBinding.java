/*
 * Connects a CashActivity to its layout: the constructor looks up nine views by id, stores them in
 * the activity's fields, and sends clicks on four of them (back arrow, mWechatLl, mAlipayLl, cash
 * button) to the activity's single onViewClicked handler. The four clickable views are also kept
 * here so unbind can detach their listeners. Construction must happen after the activity's content
 * view is set. unbind may be called only once; it clears the activity's fields and the listeners
 * so the views stop referring back to the activity.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CashActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the three view fields
   * below.
   */
  private View backIvView;

  private View wechatLlView;

  private View alipayLlView;

  private View cashTvView;

  public CashActivity_ViewBinding(CashActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the tree; the quoted description names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout mismatch fails here
    // rather than on later use.
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view on, so
    // onViewClicked must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mChoiceWechatIv = Utils.findRequiredViewAsType(source, R.id.m_choice_wechat_iv, "field 'mChoiceWechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "field 'mWechatLl' and method 'onViewClicked'");
    target.mWechatLl = Utils.castView(view, R.id.m_wechat_ll, "field 'mWechatLl'", LinearLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChoiceAlipayIv = Utils.findRequiredViewAsType(source, R.id.m_choice_alipay_iv, "field 'mChoiceAlipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "field 'mAlipayLl' and method 'onViewClicked'");
    target.mAlipayLl = Utils.castView(view, R.id.m_alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cash_tv, "field 'mCashTv' and method 'onViewClicked'");
    target.mCashTv = Utils.castView(view, R.id.m_cash_tv, "field 'mCashTv'", GradientView.class);
    cashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mInputEt = null;
    target.mChoiceWechatIv = null;
    target.mWechatLl = null;
    target.mChoiceAlipayIv = null;
    target.mAlipayLl = null;
    target.mCashTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    cashTvView.setOnClickListener(null);
    cashTvView = null;
  }
}
