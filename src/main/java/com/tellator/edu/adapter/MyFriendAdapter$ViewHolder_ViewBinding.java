/*
 * Fills the nine view fields of a MyFriendAdapter row holder from an inflated row, and later
 * clears them. ButterKnife.bind in the holder's constructor leads here. The constructor looks up
 * each id under the given row view, and unbind nulls the same fields so the holder stops pointing
 * at those views.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class MyFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFriendAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from the row or the view has another type. The quoted
   * string names the field in that message.
   */
  public MyFriendAdapter$ViewHolder_ViewBinding(MyFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.m_sex_iv, "field 'mSexIv'", ImageView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.m_school_tv, "field 'mSchoolTv'", TextView.class);
    target.mVerifyIv = Utils.findRequiredViewAsType(source, R.id.m_verify_iv, "field 'mVerifyIv'", ImageView.class);
    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.m_verify_tv, "field 'mVerifyTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.m_score_tv, "field 'mScoreTv'", TextView.class);
    target.mLoveIv = Utils.findRequiredViewAsType(source, R.id.m_love_iv, "field 'mLoveIv'", ImageView.class);
    target.mChatIv = Utils.findRequiredViewAsType(source, R.id.m_chat_iv, "field 'mChatIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFriendAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mSexIv = null;
    target.mSchoolTv = null;
    target.mVerifyIv = null;
    target.mVerifyTv = null;
    target.mScoreTv = null;
    target.mLoveIv = null;
    target.mChatIv = null;
  }
}
