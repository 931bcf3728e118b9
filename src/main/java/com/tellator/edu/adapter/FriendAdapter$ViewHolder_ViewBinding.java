/*
 * Fills the seven view fields of a FriendAdapter row holder from a row's root view, and clears
 * them on unbind. All lookups run in the constructor, and each throws with the field name if the
 * id is missing or the view has another class. Unbind nulls the same fields and can run once,
 * because the cleared target makes a second call throw.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it to detect a repeated call.
   */
  private FriendAdapter.ViewHolder target;

  public FriendAdapter$ViewHolder_ViewBinding(FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.m_sex_iv, "field 'mSexIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.m_school_tv, "field 'mSchoolTv'", TextView.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    target.mLoveIv = Utils.findRequiredViewAsType(source, R.id.m_love_iv, "field 'mLoveIv'", ImageView.class);
    target.mChatIv = Utils.findRequiredViewAsType(source, R.id.m_chat_iv, "field 'mChatIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mSexIv = null;
    target.mNameTv = null;
    target.mSchoolTv = null;
    target.mAddrTv = null;
    target.mLoveIv = null;
    target.mChatIv = null;
  }
}
