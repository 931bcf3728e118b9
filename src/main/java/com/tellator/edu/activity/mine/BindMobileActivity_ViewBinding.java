/*
 * Connects BindMobileActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout. Each view is looked up by id and cast to its field's type. The back, picture,
 * code and bind views also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * four views are kept in fields so that unbind can detach their listeners after it nulls every
 * view field on the activity.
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

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View backIvView;
  private View picIvView;
  private View codeTvView;
  private View bindTvView;

  /**
   * All lookups use the activity window's decor view as their root.
   */
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView checks the type. A layout that drops or retypes one of these views therefore fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.m_pic_code_et, "field 'mPicCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onViewClicked'");
    target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    picIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmsEt = Utils.findRequiredViewAsType(source, R.id.m_sms_et, "field 'mSmsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.m_code_tv, "field 'mCodeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bind_tv, "field 'mBindTv' and method 'onViewClicked'");
    target.mBindTv = Utils.castView(view, R.id.m_bind_tv, "field 'mBindTv'", TextView.class);
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call throws because target has already been cleared. target is nulled first so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mMobileEt = null;
    target.mPicCodeEt = null;
    target.mPicIv = null;
    target.mSmsEt = null;
    target.mCodeTv = null;
    target.mBindTv = null;

    // The saved views lose their listeners because each anonymous listener captures the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    picIvView.setOnClickListener(null);
    picIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
