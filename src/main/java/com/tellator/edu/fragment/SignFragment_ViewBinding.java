/*
 * Binder created by ButterKnife.bind in SignFragment. Its constructor finds the two count
 * TextViews and the ranking list in the inflated layout and assigns them to the fragment's fields.
 * unbind later sets those fields back to null.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ListViewForScrollView;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  @UiThread
  public SignFragment_ViewBinding(SignFragment target, View source) {
    this.target = target;

    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all three.
    target.mRankLv = Utils.findRequiredViewAsType(source, R.id.m_rank_lv, "field 'mRankLv'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above instead
    // of running twice.
    this.target = null;

    target.mTotalTv = null;
    target.mNumTv = null;
    target.mRankLv = null;
  }
}
