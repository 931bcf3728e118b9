/*
 * Fills the four view fields of a NoteAdapter row holder when ButterKnife.bind runs in its
 * constructor, and nulls them again in unbind.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class NoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the field in the
   * message.
   */
  public NoteAdapter$ViewHolder_ViewBinding(NoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.m_note_tv, "field 'mNoteTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.m_delete_iv, "field 'mDeleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTv = null;
    target.mNoteTv = null;
    target.mTimeTv = null;
    target.mDeleteIv = null;
  }
}
