/*
 * Binds the views of a VerifyLoginActivity to its fields and sends taps on ten views to the
 * activity's single onViewClicked method. The constructor looks up each view by id inside a source
 * view. Where the activity keeps a field, it casts the view to that field's type. Each clickable
 * view gets a debouncing click listener and is also kept in a field of this object. unbind undoes
 * this work: it nulls the activity's fields and detaches every listener it attached, and it may
 * run only once per binding.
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
 * Implements Unbinder, so a holder can release the activity's views without knowing which ones
 * were bound.
 */
public class VerifyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private VerifyLoginActivity target;

  /**
   * This field and the nine like it below each keep one view that received a click listener, so
   * unbind can detach exactly those listeners.
   */
  private View view7f090185;

  private View view7f09029d;

  private View view7f0901ba;

  private View view7f0901aa;

  private View view7f090246;

  private View view7f0902aa;

  private View view7f090328;

  private View view7f09016e;

  private View view7f0902cd;

  private View view7f0902a8;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    // castView also throws, with the given description, when the found view is not an ImageView.
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled. This keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // Views found with findRequiredViewAsType get no listener, so no extra field is kept for them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.m_pic_code_et, "field 'mPicCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onViewClicked'");
    target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmsEt = Utils.findRequiredViewAsType(source, R.id.m_sms_et, "field 'mSmsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.m_code_tv, "field 'mCodeTv'", TextView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_check_iv, "field 'mCheckIv' and method 'onViewClicked'");
    target.mCheckIv = Utils.castView(view, R.id.m_check_iv, "field 'mCheckIv'", ImageView.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the five after it only get a click listener. The activity has no field for
    // them, but this class still keeps each one so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.m_login_tv, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pwd_tv, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onViewClicked'");
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_server_tv, "method 'onViewClicked'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_private_tv, "method 'onViewClicked'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the check and the clearing below act on one value.
    VerifyLoginActivity target = this.target;
    // A second unbind call finds target already null and throws rather than touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views bound above.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mMobileEt = null;
    target.mPicCodeEt = null;
    target.mPicIv = null;
    target.mSmsEt = null;
    target.mCodeTv = null;
    target.mCheckIv = null;

    // The listeners capture the activity, so each view would keep the activity reachable until its
    // listener is removed.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
