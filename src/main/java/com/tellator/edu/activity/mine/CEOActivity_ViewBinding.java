/*
 * Connects a CEOActivity to the views in its layout. The constructor looks up each required view
 * by id and stores it in the activity's field. It also wires the back, share and copy views to the
 * activity's single onViewClicked handler. unbind() reverses this by nulling the activity's fields
 * and detaching the three click listeners, and it may run only once per binding. The
 * view2131296645, view2131296977 and view2131296712 fields keep the clickable views so unbind can
 * still reach them after the activity's own references are cleared.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class CEOActivity_ViewBinding implements Unbinder {
  private CEOActivity target;

  private View view2131296645;

  private View view2131296977;

  private View view2131296712;

  public CEOActivity_ViewBinding(CEOActivity target) {
    // Binds against the window's decor view, so every id is searched for across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CEOActivity_ViewBinding(final CEOActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its description text names the field and
    // method in that error. The view is then cast for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view2131296645 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_share_iv, "field 'mShareIv' and method 'onViewClicked'");
    target.mShareIv = Utils.castView(view, R.id.m_share_iv, "field 'mShareIv'", ImageView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.m_logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mQrcodeIv = Utils.findRequiredViewAsType(source, R.id.m_qrcode_iv, "field 'mQrcodeIv'", ImageView.class);
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.m_wechat_tv, "field 'mWechatTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The copy view has a click handler but no field on the activity, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CEOActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mShareIv = null;
    target.mLogoIv = null;
    target.mTimeTv = null;
    target.mQrcodeIv = null;
    target.mWechatTv = null;
    target.layout = null;

    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
