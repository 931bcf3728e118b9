/*
 * Binds five views of a consult row into ConsultAdapter.ViewHolder: a RoundImageView avatar plus
 * text views for name, content, time and count. unbind releases them again.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.RoundImageView;

public class ConsultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultAdapter.ViewHolder target;

  public ConsultAdapter$ViewHolder_ViewBinding(ConsultAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar is typed as RoundImageView, so the view at m_head_iv must be that class or the
    // lookup throws IllegalStateException.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mTimeTv = null;
    target.mNumTv = null;
  }
}
