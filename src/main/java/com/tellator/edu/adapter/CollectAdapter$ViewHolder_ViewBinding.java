/*
 * Generated-style ButterKnife binding that copies six child views of a collect-list row into the
 * fields of CollectAdapter.ViewHolder, and nulls them again in unbind. ButterKnife.bind in the
 * holder's constructor creates this class, so every field is set before getView first uses the
 * holder.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.ViewHolder target;

  public CollectAdapter$ViewHolder_ViewBinding(CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTeacherTv = Utils.findRequiredViewAsType(source, R.id.m_teacher_iv, "field 'mTeacherTv'", TextView.class);
    target.mNumsTv = Utils.findRequiredViewAsType(source, R.id.m_nums_tv, "field 'mNumsTv'", TextView.class);
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.m_collect_iv, "field 'mCollectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mTitleTv = null;
    target.mHeadIv = null;
    target.mTeacherTv = null;
    target.mNumsTv = null;
    target.mCollectIv = null;
  }
}
