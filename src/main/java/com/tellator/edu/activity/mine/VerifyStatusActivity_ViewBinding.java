/*
 * Finds the verification screen's views under a given root view, stores them in the activity's
 * fields, and sends clicks on eight of them to the activity's single onViewClicked handler through
 * debouncing listeners. The constructor must run before the activity reads any of those fields.
 * unbind reverses the work: it clears every field the constructor filled, detaches each listener,
 * and drops the activity reference, so a second unbind throws.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.GridViewForScrollView;

public class VerifyStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect that it has already
   * run.
   */
  private VerifyStatusActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The seven View fields below serve the
   * same role for their own views.
   */
  private View clearFrontIvView;

  private View clearBackIvView;

  private View clearCardIvView;

  private View frontFlView;

  private View backFlView;

  private View cardFlView;

  private View saveTvView;

  private View backIvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public VerifyStatusActivity_ViewBinding(VerifyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws, and the quoted text
   * names the field or method in the error message.
   */
  public VerifyStatusActivity_ViewBinding(final VerifyStatusActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mFrontIv = Utils.findRequiredViewAsType(source, R.id.m_front_iv, "field 'mFrontIv'", ImageView.class);
    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.m_clear_front_iv, "field 'mClearFrontIv' and method 'onViewClicked'");
    target.mClearFrontIv = Utils.castView(view, R.id.m_clear_front_iv, "field 'mClearFrontIv'", ImageView.class);
    clearFrontIvView = view;
    // The debouncing listener stops quick repeated taps from all reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this same handler, so the handler has to branch on the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    target.mBackIdIv = Utils.findRequiredViewAsType(source, R.id.m_back_id_iv, "field 'mBackIdIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_clear_back_iv, "field 'mClearBackIv' and method 'onViewClicked'");
    target.mClearBackIv = Utils.castView(view, R.id.m_clear_back_iv, "field 'mClearBackIv'", ImageView.class);
    clearBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_card_iv, "field 'mClearCardIv' and method 'onViewClicked'");
    target.mClearCardIv = Utils.castView(view, R.id.m_clear_card_iv, "field 'mClearCardIv'", ImageView.class);
    clearCardIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.m_card_iv, "field 'mCardIv'", ImageView.class);
    target.mCardTv = Utils.findRequiredViewAsType(source, R.id.m_card_tv, "field 'mCardTv'", TextView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mMobileLl = Utils.findRequiredViewAsType(source, R.id.m_mobile_ll, "field 'mMobileLl'", LinearLayout.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridViewForScrollView.class);
    target.mVerifyLl = Utils.findRequiredViewAsType(source, R.id.m_verify_ll, "field 'mVerifyLl'", LinearLayout.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_front_fl, "field 'mFrontFl' and method 'onViewClicked'");
    target.mFrontFl = Utils.castView(view, R.id.m_front_fl, "field 'mFrontFl'", FrameLayout.class);
    frontFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_fl, "field 'mBackFl' and method 'onViewClicked'");
    target.mBackFl = Utils.castView(view, R.id.m_back_fl, "field 'mBackFl'", FrameLayout.class);
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_card_fl, "field 'mCardFl' and method 'onViewClicked'");
    target.mCardFl = Utils.castView(view, R.id.m_card_fl, "field 'mCardFl'", FrameLayout.class);
    cardFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.m_save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click listener but no field on the activity, so unbind has no activity
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared first, so a repeated call fails at the check
    // below instead of running the cleanup twice.
    VerifyStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootCl = null;
    target.mFrontIv = null;
    target.mClearFrontIv = null;
    target.mBackIdIv = null;
    target.mClearBackIv = null;
    target.mClearCardIv = null;
    target.mCardIv = null;
    target.mCardTv = null;
    target.mMobileEt = null;
    target.mMobileLl = null;
    target.mPicGv = null;
    target.mVerifyLl = null;
    target.mQrIv = null;
    target.mFrontFl = null;
    target.mBackFl = null;
    target.mCardFl = null;
    target.mSaveTv = null;

    // Removing each listener ends the anonymous class's hold on the activity through the captured
    // target. The saved view reference is dropped after that.
    clearFrontIvView.setOnClickListener(null);
    clearFrontIvView = null;
    clearBackIvView.setOnClickListener(null);
    clearBackIvView = null;
    clearCardIvView.setOnClickListener(null);
    clearCardIvView = null;
    frontFlView.setOnClickListener(null);
    frontFlView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
    cardFlView.setOnClickListener(null);
    cardFlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
