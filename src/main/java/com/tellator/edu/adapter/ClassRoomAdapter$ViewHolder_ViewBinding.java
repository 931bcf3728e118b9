/*
 * Connects the eight view fields of a ClassRoomAdapter.ViewHolder, two images, a progress bar and
 * five text views, to the views inside one course row, and nulls them on unbind. Each lookup uses
 * findRequiredViewAsType, so a layout lacking one of these ids, or holding a view of another class
 * there, makes construction fail rather than leave a field null.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ClassRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassRoomAdapter.ViewHolder target;

  public ClassRoomAdapter$ViewHolder_ViewBinding(ClassRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.m_score_tv, "field 'mScoreTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    // mTeacherIv is looked up as a TextView, which has to match the view class at m_teacher_iv in
    // the layout.
    target.mTeacherIv = Utils.findRequiredViewAsType(source, R.id.m_teacher_iv, "field 'mTeacherIv'", TextView.class);
    target.mNumsTv = Utils.findRequiredViewAsType(source, R.id.m_nums_tv, "field 'mNumsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRoomAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mTitleTv = null;
    target.progress = null;
    target.mNumTv = null;
    target.mScoreTv = null;
    target.mHeadIv = null;
    target.mTeacherIv = null;
    target.mNumsTv = null;
  }
}
