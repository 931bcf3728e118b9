/*
 * Wires the nine view fields of NowTaskAdapter.ViewHolder to the views found under a row's root by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this constructor, so the holder's fields are filled as soon as the holder is built.
 * unbind is a one-shot release after which this binder keeps no reference to the holder.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class NowTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NowTaskAdapter.ViewHolder target;

  public NowTaskAdapter$ViewHolder_ViewBinding(NowTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not of the
    // named class; the quoted field name only feeds that error message.
    target.mTaskTv = Utils.findRequiredViewAsType(source, R.id.m_task_tv, "field 'mTaskTv'", TextView.class);
    target.mLabal1Tv = Utils.findRequiredViewAsType(source, R.id.m_labal1_tv, "field 'mLabal1Tv'", GradientView.class);
    target.mLabal2Tv = Utils.findRequiredViewAsType(source, R.id.m_labal2_tv, "field 'mLabal2Tv'", GradientView.class);
    target.mLabal3Tv = Utils.findRequiredViewAsType(source, R.id.m_labal3_tv, "field 'mLabal3Tv'", GradientView.class);
    target.mLabal4Tv = Utils.findRequiredViewAsType(source, R.id.m_labal4_tv, "field 'mLabal4Tv'", GradientView.class);
    target.mLabal5Tv = Utils.findRequiredViewAsType(source, R.id.m_labal5_tv, "field 'mLabal5Tv'", GradientView.class);
    target.mLabalLl = Utils.findRequiredViewAsType(source, R.id.m_labal_ll, "field 'mLabalLl'", LinearLayout.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", GradientView.class);
  }

  @Override
  public void unbind() {
    NowTaskAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a second unbind call always reaches this throw
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskTv = null;
    target.mLabal1Tv = null;
    target.mLabal2Tv = null;
    target.mLabal3Tv = null;
    target.mLabal4Tv = null;
    target.mLabal5Tv = null;
    target.mLabalLl = null;
    target.mTipTv = null;
    target.mStatusTv = null;
  }
}
