/*
 * Fills and later clears the six view fields of a NearAdapter row holder, reached through
 * ButterKnife.bind in the holder's constructor.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class NearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from the row view or the view has another type, naming
   * the field from the quoted string.
   */
  public NearAdapter$ViewHolder_ViewBinding(NearAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.m_sex_iv, "field 'mSexIv'", ImageView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.m_distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mLoveIv = Utils.findRequiredViewAsType(source, R.id.m_love_iv, "field 'mLoveIv'", ImageView.class);
    target.mChatIv = Utils.findRequiredViewAsType(source, R.id.m_chat_iv, "field 'mChatIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mSexIv = null;
    target.mDistanceTv = null;
    target.mLoveIv = null;
    target.mChatIv = null;
  }
}
