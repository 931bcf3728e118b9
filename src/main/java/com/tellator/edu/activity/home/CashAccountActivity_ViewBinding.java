/*
 * Binds the views of CashAccountActivity in the ButterKnife pattern. The constructor finds each
 * required view under a source view, casts it and stores it in the activity's matching field. For
 * the five clickable views it installs a listener that forwards to the activity's onViewClicked.
 * unbind reverses all of this once: it nulls the activity's view fields and removes the listeners,
 * and a second call throws.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class CashAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. A null value marks the bindings as already
   * cleared.
   */
  private CashAccountActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View backIvView;
  private View bindWechatLlView;
  private View defaultWechatTvView;
  private View bindAlipayLlView;
  private View defaultAlipayTvView;

  public CashAccountActivity_ViewBinding(CashAccountActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashAccountActivity_ViewBinding(final CashAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView fails if the
    // view is not the expected type.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // A debouncing listener lets one click through and ignores further clicks until it re-enables
    // itself after posting to the main thread. This filters double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks need no stored reference, so lookup and cast are done in one call.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mWechatAccountTv = Utils.findRequiredViewAsType(source, R.id.m_wechat_account_tv, "field 'mWechatAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bind_wechat_ll, "field 'mBindWechatLl' and method 'onViewClicked'");
    target.mBindWechatLl = Utils.castView(view, R.id.m_bind_wechat_ll, "field 'mBindWechatLl'", LinearLayout.class);
    bindWechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_default_wechat_tv, "field 'mDefaultWechatTv' and method 'onViewClicked'");
    target.mDefaultWechatTv = Utils.castView(view, R.id.m_default_wechat_tv, "field 'mDefaultWechatTv'", GradientView.class);
    defaultWechatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWechatLl = Utils.findRequiredViewAsType(source, R.id.m_wechat_ll, "field 'mWechatLl'", LinearLayout.class);
    target.mAlipayAccountTv = Utils.findRequiredViewAsType(source, R.id.m_alipay_account_tv, "field 'mAlipayAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bind_alipay_ll, "field 'mBindAlipayLl' and method 'onViewClicked'");
    target.mBindAlipayLl = Utils.castView(view, R.id.m_bind_alipay_ll, "field 'mBindAlipayLl'", LinearLayout.class);
    bindAlipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_default_alipay_tv, "field 'mDefaultAlipayTv' and method 'onViewClicked'");
    target.mDefaultAlipayTv = Utils.castView(view, R.id.m_default_alipay_tv, "field 'mDefaultAlipayTv'", GradientView.class);
    defaultAlipayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAlipayLl = Utils.findRequiredViewAsType(source, R.id.m_alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashAccountActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mWechatAccountTv = null;
    target.mBindWechatLl = null;
    target.mDefaultWechatTv = null;
    target.mWechatLl = null;
    target.mAlipayAccountTv = null;
    target.mBindAlipayLl = null;
    target.mDefaultAlipayTv = null;
    target.mAlipayLl = null;

    // Clearing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity through target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    bindWechatLlView.setOnClickListener(null);
    bindWechatLlView = null;
    defaultWechatTvView.setOnClickListener(null);
    defaultWechatTvView = null;
    bindAlipayLlView.setOnClickListener(null);
    bindAlipayLlView = null;
    defaultAlipayTvView.setOnClickListener(null);
    defaultAlipayTvView = null;
  }
}
