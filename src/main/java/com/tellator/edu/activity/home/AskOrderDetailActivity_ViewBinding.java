/*
 * Binds AskOrderDetailActivity's views through ButterKnife. The constructor looks up each id in
 * the given root, or in the decor view, and casts it to the field's declared type. It routes
 * clicks on the left, right, back and again views to onViewClicked through debouncing listeners.
 * unbind nulls every bound field, detaches those four listeners, and can run only once.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class AskOrderDetailActivity_ViewBinding implements Unbinder {
  private AskOrderDetailActivity target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners later.
   */
  private View leftTvView;

  private View rightTvView;

  private View backIvView;

  private View againTvView;

  public AskOrderDetailActivity_ViewBinding(AskOrderDetailActivity target) {
    // The decor view holds the whole window, so the ids may sit anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AskOrderDetailActivity_ViewBinding(final AskOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The left and right views are both fields and click sources, so each is found once and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.m_left_tv, "field 'mLeftTv' and method 'onViewClicked'");
    target.mLeftTv = Utils.castView(view, R.id.m_left_tv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call throws if the id is missing or the view is not the named
    // class. The layout's view types must match these class arguments.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.m_order_id_tv, "field 'mOrderIdTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mAskTv = Utils.findRequiredViewAsType(source, R.id.m_ask_tv, "field 'mAskTv'", TextView.class);
    // Mixed view classes are bound here: mLevelTv and the three hobby fields must be GradientView
    // in the layout, and mPicFl a FrameLayout, whatever their names suggest.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", GradientView.class);
    target.mPicFl = Utils.findRequiredViewAsType(source, R.id.m_pic_fl, "field 'mPicFl'", FrameLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mVerifyIv = Utils.findRequiredViewAsType(source, R.id.m_verify_iv, "field 'mVerifyIv'", ImageView.class);
    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.m_verify_tv, "field 'mVerifyTv'", TextView.class);
    target.mHobby1Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby1_tv, "field 'mHobby1Tv'", GradientView.class);
    target.mHobby2Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby2_tv, "field 'mHobby2Tv'", GradientView.class);
    target.mHobby3Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby3_tv, "field 'mHobby3Tv'", GradientView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.m_department_tv, "field 'mDepartmentTv'", TextView.class);
    // SimpleRatingBar comes from an external rating widget library, so the layout must declare
    // that class for this cast to succeed.
    target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    // The again view is bound as a GradientView and is also a click source, so its view is stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.m_again_tv, "field 'mAgainTv' and method 'onViewClicked'");
    target.mAgainTv = Utils.castView(view, R.id.m_again_tv, "field 'mAgainTv'", GradientView.class);
    againTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.m_status_iv, "field 'mStatusIv'", ImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // mExportLl is cast to RelativeLayout even though its name ends like the LinearLayout fields
    // around it; a mismatched layout throws here.
    target.mExportLl = Utils.findRequiredViewAsType(source, R.id.m_export_ll, "field 'mExportLl'", RelativeLayout.class);
    target.mUserLl = Utils.findRequiredViewAsType(source, R.id.m_user_ll, "field 'mUserLl'", LinearLayout.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.m_tip_ll, "field 'mTipLl'", LinearLayout.class);
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.m_user_iv, "field 'mUserIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.m_nickname_tv, "field 'mNickNameTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mEvaLl = Utils.findRequiredViewAsType(source, R.id.m_eva_ll, "field 'mEvaLl'", LinearLayout.class);
    // The comment star, text, time and title views are all required ids, so the layout must
    // contain them even if the activity hides them.
    target.mCommentStar = Utils.findRequiredViewAsType(source, R.id.m_comment_star, "field 'mCommentStar'", SimpleRatingBar.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.m_comment_tv, "field 'mCommentTv'", TextView.class);
    target.mCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.m_comment_time_tv, "field 'mCommentTimeTv'", TextView.class);
    target.mCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.m_comment_title_tv, "field 'mCommentTitleTv'", TextView.class);
    target.mDownTimeLl = Utils.findRequiredViewAsType(source, R.id.m_downtime_ll, "field 'mDownTimeLl'", LinearLayout.class);
    // The countdown field is typed as CountdownView from an external library, and the binding
    // casts to that class.
    target.mDownTimeTv = Utils.findRequiredViewAsType(source, R.id.m_downtime_tv, "field 'mDownTimeTv'", CountdownView.class);
  }

  @Override
  public void unbind() {
    AskOrderDetailActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity holds no views
    // after unbinding.
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mOrderIdTv = null;
    target.mDateTv = null;
    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mAskTv = null;
    target.mHeadIv = null;
    target.mLevelTv = null;
    target.mPicFl = null;
    target.mNameTv = null;
    target.mVerifyIv = null;
    target.mVerifyTv = null;
    target.mHobby1Tv = null;
    target.mHobby2Tv = null;
    target.mHobby3Tv = null;
    target.mDepartmentTv = null;
    target.mEvaStar = null;
    target.mAddrTv = null;
    target.mAgainTv = null;
    target.mStatusIv = null;
    target.mTipTv = null;
    target.mExportLl = null;
    target.mUserLl = null;
    target.mTipLl = null;
    target.mUserIv = null;
    target.mNickNameTv = null;
    target.mBottomLl = null;
    target.mEvaLl = null;
    target.mCommentStar = null;
    target.mCommentTv = null;
    target.mCommentTimeTv = null;
    target.mCommentTitleTv = null;
    target.mDownTimeLl = null;
    target.mDownTimeTv = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listener.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    againTvView.setOnClickListener(null);
    againTvView = null;
  }
}
