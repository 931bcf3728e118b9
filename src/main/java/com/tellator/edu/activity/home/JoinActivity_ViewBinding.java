/*
 * ButterKnife binding for JoinActivity. The constructor finds every view field by id, then wires
 * five clickable views to the shared onViewClicked(View), which switches on the view id. The
 * clickable views are kept in their own fields so unbind() can remove their listeners. The cash,
 * account and two invite views are only click targets, not activity fields. All lookups are
 * required, so a missing id fails during binding.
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
import com.personal.baseutils.widget.ListViewForScrollView;

public class JoinActivity_ViewBinding implements Unbinder {
  private JoinActivity target;

  private View mBackIvView;

  private View mCashTvView;

  private View mAccountTvView;

  private View mInviteTvView;

  private View mInvite2TvView;

  public JoinActivity_ViewBinding(JoinActivity target) {
    // With no explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the single handler can tell which control was
        // clicked by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
    target.mInviteNumTv = Utils.findRequiredViewAsType(source, R.id.m_invite_num_tv, "field 'mInviteNumTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", TextView.class);
    target.mLevelLv = Utils.findRequiredViewAsType(source, R.id.m_level_lv, "field 'mLevelLv'", ListViewForScrollView.class);
    target.mDetailLv = Utils.findRequiredViewAsType(source, R.id.m_detail_lv, "field 'mDetailLv'", ListViewForScrollView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.m_empty_tv, "field 'mEmptyTv'", TextView.class);
    // The view variable is reused for each click-only lookup. Each result is saved in its own
    // field before being overwritten.
    view = Utils.findRequiredView(source, R.id.m_cash_tv, "method 'onViewClicked'");
    mCashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_account_tv, "method 'onViewClicked'");
    mAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_tv, "method 'onViewClicked'");
    mInviteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite2_tv, "method 'onViewClicked'");
    mInvite2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinActivity target = this.target;
    // unbind() works only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mMoneyTv = null;
    target.mTotalTv = null;
    target.mInviteNumTv = null;
    target.mLevelTv = null;
    target.mLevelLv = null;
    target.mDetailLv = null;
    target.mEmptyTv = null;

    // Each listener is detached before its field is dropped, so the views no longer reference the
    // activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mCashTvView.setOnClickListener(null);
    mCashTvView = null;
    mAccountTvView.setOnClickListener(null);
    mAccountTvView = null;
    mInviteTvView.setOnClickListener(null);
    mInviteTvView = null;
    mInvite2TvView.setOnClickListener(null);
    mInvite2TvView = null;
  }
}
