/*
 * Looks up the five views of a PlayAdapter row holder by id into its fields and nulls them again
 * on unbind, which works only once.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayAdapter.ViewHolder target;

  public PlayAdapter$ViewHolder_ViewBinding(PlayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.m_subject_tv, "field 'mSubjectTv'", TextView.class);
    // This field is bound from the id named tip rather than an m_ id. Renaming that id in the
    // layout must be matched here and in the holder's annotation.
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTipTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.m_score_tv, "field 'mScoreTv'", TextView.class);
    target.mStudyTv = Utils.findRequiredViewAsType(source, R.id.m_study_tv, "field 'mStudyTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.m_status_iv, "field 'mStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a later unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectTv = null;
    target.mTipTv = null;
    target.mScoreTv = null;
    target.mStudyTv = null;
    target.mStatusIv = null;
  }
}
