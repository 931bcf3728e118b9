/*
 * Binds the reason text and check icon of an error-choice row into ErrorAdapter.ViewHolder and
 * clears both in unbind.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ErrorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErrorAdapter.ViewHolder target;

  public ErrorAdapter$ViewHolder_ViewBinding(ErrorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the row layout lacks the id or uses another view class.
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.m_error_tv, "field 'mErrorTv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.m_check_iv, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorTv = null;
    target.mCheckIv = null;
  }
}
