/*
 * Binds the picture, position, region and count views of a RankAdapter row holder by id and
 * releases them on unbind, which may run once.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.m_position_tv, "field 'mPositionTv'", TextView.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mPositionTv = null;
    target.mAddrTv = null;
    target.mNumTv = null;
  }
}
