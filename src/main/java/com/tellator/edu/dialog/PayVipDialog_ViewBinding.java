/*
 * Connects PayVipDialog's views to its fields and clicks. Each id is looked up under a root view,
 * the close icon and the three text views are stored on the dialog, and clicks on the close icon
 * and the pay row go to onViewClicked. unbind reverses this once; a second call throws because
 * target is already null by then.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PayVipDialog_ViewBinding implements Unbinder {
  private PayVipDialog target;

  private View closeIvView;

  private View payLlView;

  public PayVipDialog_ViewBinding(PayVipDialog target) {
    // Searches the window's decor view, so the layout must already be set, as
    // PayVipDialog.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PayVipDialog_ViewBinding(final PayVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.m_old_price_tv, "field 'mOldPriceTv'", TextView.class);
    // The pay row is bound only for clicks, with no dialog field. It is kept in payLlView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.m_pay_ll, "method 'onViewClicked'");
    payLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mCloseIv = null;
    target.mTipTv = null;
    target.mPriceTv = null;
    target.mOldPriceTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    payLlView.setOnClickListener(null);
    payLlView = null;
  }
}
