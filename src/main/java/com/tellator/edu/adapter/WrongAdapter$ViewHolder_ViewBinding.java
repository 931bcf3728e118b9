/*
 * Looks up the four views of a WrongAdapter row by id into its ViewHolder and nulls them again on
 * unbind. ButterKnife.bind in the ViewHolder constructor finds this class by name and runs the
 * constructor. After that, a second unbind throws.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class WrongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongAdapter.ViewHolder target;

  public WrongAdapter$ViewHolder_ViewBinding(WrongAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mNumsTv = Utils.findRequiredViewAsType(source, R.id.m_nums_tv, "field 'mNumsTv'", TextView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.m_subject_tv, "field 'mSubjectTv'", TextView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.m_delete_iv, "field 'mDeleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WrongAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mNumsTv = null;
    target.mSubjectTv = null;
    target.mDeleteIv = null;
  }
}
