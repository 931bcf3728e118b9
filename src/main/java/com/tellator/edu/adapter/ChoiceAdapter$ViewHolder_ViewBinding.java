/*
 * Looks up the title, count and choice-mark TextViews of a ChoiceAdapter.ViewHolder inside one row
 * and nulls them on unbind; each lookup fails if the id is missing or holds another view class.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceAdapter.ViewHolder target;

  public ChoiceAdapter$ViewHolder_ViewBinding(ChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    target.mChoiceTv = Utils.findRequiredViewAsType(source, R.id.m_choice_tv, "field 'mChoiceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNumTv = null;
    target.mChoiceTv = null;
  }
}
