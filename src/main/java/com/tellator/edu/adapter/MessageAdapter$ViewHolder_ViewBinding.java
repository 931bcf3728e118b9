/*
 * Binds the three text views and the marker image of a MessageAdapter row holder by id. It clears
 * them on unbind, which may be called only once.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.m_msg_tv, "field 'mMsgTv'", TextView.class);
    // mReadIv is the one ImageView lookup. Like the others, it throws when the id is absent or the
    // view has another type.
    target.mReadIv = Utils.findRequiredViewAsType(source, R.id.m_read_iv, "field 'mReadIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat call fail at the check above.
    this.target = null;

    target.mTimeTv = null;
    target.mTitleTv = null;
    target.mMsgTv = null;
    target.mReadIv = null;
  }
}
