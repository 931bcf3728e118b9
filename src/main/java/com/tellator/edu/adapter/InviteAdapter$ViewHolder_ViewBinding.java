/*
 * Binds the five views of an InviteAdapter row holder by id: an avatar image, a name and a time
 * text, a detail container, and the nested ChildListView. It clears them again on unbind.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ChildListView;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mDetailLl = Utils.findRequiredViewAsType(source, R.id.m_detail_ll, "field 'mDetailLl'", LinearLayout.class);
    // The row layout must hold a ChildListView with this id. A missing view, or a view of another
    // type, makes this lookup throw with mDetailLv named in the message.
    target.mDetailLv = Utils.findRequiredViewAsType(source, R.id.m_detail_lv, "field 'mDetailLv'", ChildListView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first call set target to null. Clearing the fields lets
    // the holder drop its references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mDetailLl = null;
    target.mDetailLv = null;
  }
}
