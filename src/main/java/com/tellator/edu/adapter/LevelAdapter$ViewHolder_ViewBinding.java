/*
 * Binds the four text views of a LevelAdapter row holder to the row's views by id. It clears them
 * on unbind, which works only once.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class LevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LevelAdapter.ViewHolder target;

  public LevelAdapter$ViewHolder_ViewBinding(LevelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    // Each lookup throws if its id is missing from the row or the view is not a TextView. The
    // quoted name identifies the field in that error.
    target.mFirstLevelTv = Utils.findRequiredViewAsType(source, R.id.m_first_level_tv, "field 'mFirstLevelTv'", TextView.class);
    target.mSecondLevelTv = Utils.findRequiredViewAsType(source, R.id.m_second_level_tv, "field 'mSecondLevelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelTv = null;
    target.mNumTv = null;
    target.mFirstLevelTv = null;
    target.mSecondLevelTv = null;
  }
}
