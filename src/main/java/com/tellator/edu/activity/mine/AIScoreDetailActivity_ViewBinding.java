/*
 * Connects AIScoreDetailActivity to its layout: each annotated field is assigned the view found by
 * its id under a source view. Every lookup is required and typed, so a missing view or a view of
 * the wrong class throws during construction. The back arrow's click goes through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses all of this once: it nulls every
 * field and detaches the listener, and a second call throws.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AIScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are already cleared.
   */
  private AIScoreDetailActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View mBackIvView;

  public AIScoreDetailActivity_ViewBinding(AIScoreDetailActivity target) {
    // The window decor view is used as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AIScoreDetailActivity_ViewBinding(final AIScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the view serves both as the field and as the click
    // target. The description names both so that an error message identifies each use.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each call looks up the id under source and casts the view to the given class. The quoted
    // description is used in the exception thrown when the view is absent or of another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mAreaLl = Utils.findRequiredViewAsType(source, R.id.m_area_ll, "field 'mAreaLl'", LinearLayout.class);
    target.mPartLl = Utils.findRequiredViewAsType(source, R.id.m_part_ll, "field 'mPartLl'", LinearLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
    target.mPartTv = Utils.findRequiredViewAsType(source, R.id.m_part_tv, "field 'mPartTv'", TextView.class);
    target.mPlaceEt = Utils.findRequiredViewAsType(source, R.id.m_place_et, "field 'mPlaceEt'", EditText.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mSignScoreTv = Utils.findRequiredViewAsType(source, R.id.m_sign_score_tv, "field 'mSignScoreTv'", TextView.class);
    target.signProgress = Utils.findRequiredViewAsType(source, R.id.sign_progress, "field 'signProgress'", ProgressBar.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.m_sign_tv, "field 'mSignTv'", TextView.class);
    target.mSignTipTv = Utils.findRequiredViewAsType(source, R.id.m_sign_tip_tv, "field 'mSignTipTv'", TextView.class);
    target.mAudioScoreTv = Utils.findRequiredViewAsType(source, R.id.m_audio_score_tv, "field 'mAudioScoreTv'", TextView.class);
    target.audioProgress = Utils.findRequiredViewAsType(source, R.id.audio_progress, "field 'audioProgress'", ProgressBar.class);
    target.mAudioTv = Utils.findRequiredViewAsType(source, R.id.m_audio_tv, "field 'mAudioTv'", TextView.class);
    target.mAudioTipTv = Utils.findRequiredViewAsType(source, R.id.m_audio_tip_tv, "field 'mAudioTipTv'", TextView.class);
    target.mVideoScoreTv = Utils.findRequiredViewAsType(source, R.id.m_video_score_tv, "field 'mVideoScoreTv'", TextView.class);
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
    target.mVideoTv = Utils.findRequiredViewAsType(source, R.id.m_video_tv, "field 'mVideoTv'", TextView.class);
    target.mVideoTipTv = Utils.findRequiredViewAsType(source, R.id.m_video_tip_tv, "field 'mVideoTipTv'", TextView.class);
    target.mExamScoreTv = Utils.findRequiredViewAsType(source, R.id.m_exam_score_tv, "field 'mExamScoreTv'", TextView.class);
    target.examProgress = Utils.findRequiredViewAsType(source, R.id.exam_progress, "field 'examProgress'", ProgressBar.class);
    target.mExamTv = Utils.findRequiredViewAsType(source, R.id.m_exam_tv, "field 'mExamTv'", TextView.class);
    target.mExamTipTv = Utils.findRequiredViewAsType(source, R.id.m_exam_tip_tv, "field 'mExamTipTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", ProgressBar.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeTipTv = Utils.findRequiredViewAsType(source, R.id.m_time_tip_tv, "field 'mTimeTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AIScoreDetailActivity target = this.target;
    // The null check makes unbind single-use: a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that the guard above trips on any later call.
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to its views after unbind.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mAreaLl = null;
    target.mPartLl = null;
    target.mAreaTv = null;
    target.mPartTv = null;
    target.mPlaceEt = null;
    target.mTipTv = null;
    target.mSignScoreTv = null;
    target.signProgress = null;
    target.mSignTv = null;
    target.mSignTipTv = null;
    target.mAudioScoreTv = null;
    target.audioProgress = null;
    target.mAudioTv = null;
    target.mAudioTipTv = null;
    target.mVideoScoreTv = null;
    target.videoProgress = null;
    target.mVideoTv = null;
    target.mVideoTipTv = null;
    target.mExamScoreTv = null;
    target.examProgress = null;
    target.mExamTv = null;
    target.mExamTipTv = null;
    target.mDateTv = null;
    target.timeProgress = null;
    target.mTimeTv = null;
    target.mTimeTipTv = null;

    // Removing the listener stops the back view from holding the anonymous listener, which refers
    // to the target activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
