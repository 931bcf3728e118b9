/*
 * Wires the views of VerifyTeacherActivity's layout into its fields and routes clicks to its
 * onViewClicked(View). The constructor looks up each id under a root view and fails if a required
 * view is absent or of the wrong type. It installs debounced listeners on seven clickable views
 * and keeps those views privately. unbind() reverses this exactly once: it clears the activity's
 * fields, then detaches and drops each stored listener view.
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
import com.tellator.edu.widget.GradientView;

public class VerifyTeacherActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null so that a second call can be detected.
   */
  private VerifyTeacherActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind() can remove their
   * listeners. Four of them (the xc, sl and ms rows and the picture frame) have no activity field
   * at all.
   */
  private View mBackView;

  private View mLevelView;

  private View mSureView;

  private View mXcLlView;

  private View mSlLlView;

  private View mMsLlView;

  private View mPicFlView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content and the content view must already be set.
   */
  public VerifyTeacherActivity_ViewBinding(VerifyTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, and the quoted description names the field or
   * method in that error.
   */
  public VerifyTeacherActivity_ViewBinding(final VerifyTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    // castView checks the found view against the declared type, so a layout change that swaps the
    // widget class fails here at bind time rather than later.
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackView = view;
    // Every clickable view calls the same onViewClicked, which gets the clicked view so it can
    // tell them apart by id. The debouncing base class drops repeat clicks that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.m_tip_ll, "field 'mTipLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_level_tv, "field 'mLevelTv' and method 'onViewClicked'");
    target.mLevelTv = Utils.castView(view, R.id.m_level_tv, "field 'mLevelTv'", TextView.class);
    mLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXcIv = Utils.findRequiredViewAsType(source, R.id.m_xc_iv, "field 'mXcIv'", ImageView.class);
    target.mSlIv = Utils.findRequiredViewAsType(source, R.id.m_sl_iv, "field 'mSlIv'", ImageView.class);
    target.mMsIv = Utils.findRequiredViewAsType(source, R.id.m_ms_iv, "field 'mMsIv'", ImageView.class);
    target.mDepartmentEt = Utils.findRequiredViewAsType(source, R.id.m_department_et, "field 'mDepartmentEt'", EditText.class);
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.m_nickname_et, "field 'mNickNameEt'", EditText.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.m_intro_et, "field 'mIntroEt'", EditText.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    // The confirm button is bound as GradientView, so the layout element with this id must be that
    // class or castView throws.
    target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", GradientView.class);
    mSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows have no field on the activity, only a click handler, so the reference lives only
    // in this binding.
    view = Utils.findRequiredView(source, R.id.m_xc_ll, "method 'onViewClicked'");
    mXcLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sl_ll, "method 'onViewClicked'");
    mSlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ms_ll, "method 'onViewClicked'");
    mMsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pic_fl, "method 'onViewClicked'");
    mPicFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() throw instead
    // of clearing the fields twice.
    VerifyTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mTipLl = null;
    target.mLevelTv = null;
    target.mXcIv = null;
    target.mSlIv = null;
    target.mMsIv = null;
    target.mDepartmentEt = null;
    target.mNickNameEt = null;
    target.mIntroEt = null;
    target.mAddIv = null;
    target.mPicIv = null;
    target.mSureTv = null;

    // Each listener captures the activity, so detaching it lets the view stop holding a reference
    // to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLevelView.setOnClickListener(null);
    mLevelView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;
    mXcLlView.setOnClickListener(null);
    mXcLlView = null;
    mSlLlView.setOnClickListener(null);
    mSlLlView = null;
    mMsLlView.setOnClickListener(null);
    mMsLlView = null;
    mPicFlView.setOnClickListener(null);
    mPicFlView = null;
  }
}
