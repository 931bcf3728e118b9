/*
 * Looks up the seven views that a SubjectAdapter row holder needs by resource id and assigns them
 * to its fields. unbind sets those fields back to null. A view that is missing from the layout, or
 * has another type, makes the lookup throw.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SubjectAdapter.ViewHolder target;

  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The play label is looked up as a GradientView, and the progress bar as a ProgressBar below,
    // so the layout must declare those types.
    target.mPlayTv = Utils.findRequiredViewAsType(source, R.id.m_play_tv, "field 'mPlayTv'", GradientView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.m_score_tv, "field 'mScoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    // Repeated unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mTitleTv = null;
    target.mPlayTv = null;
    target.mTipTv = null;
    target.progress = null;
    target.mNumTv = null;
    target.mScoreTv = null;
  }
}
