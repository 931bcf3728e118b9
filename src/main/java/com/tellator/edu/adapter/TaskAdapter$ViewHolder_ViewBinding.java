/*
 * Looks up the eleven views that a TaskAdapter row holder needs by resource id and stores each one
 * in the holder's fields. unbind clears them. The period badge and the five tag chips are looked
 * up as GradientView, the chip container as LinearLayout, and the status icon as ImageView. A
 * missing view or a different type makes the lookup throw with the quoted field name in its
 * message.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a later call can tell the bindings are gone.
   */
  private TaskAdapter.ViewHolder target;

  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.m_month_tv, "field 'mMonthTv'", GradientView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTaskTv = Utils.findRequiredViewAsType(source, R.id.m_task_tv, "field 'mTaskTv'", TextView.class);
    target.mLabal1Tv = Utils.findRequiredViewAsType(source, R.id.m_labal1_tv, "field 'mLabal1Tv'", GradientView.class);
    target.mLabal2Tv = Utils.findRequiredViewAsType(source, R.id.m_labal2_tv, "field 'mLabal2Tv'", GradientView.class);
    target.mLabal3Tv = Utils.findRequiredViewAsType(source, R.id.m_labal3_tv, "field 'mLabal3Tv'", GradientView.class);
    target.mLabal4Tv = Utils.findRequiredViewAsType(source, R.id.m_labal4_tv, "field 'mLabal4Tv'", GradientView.class);
    target.mLabal5Tv = Utils.findRequiredViewAsType(source, R.id.m_labal5_tv, "field 'mLabal5Tv'", GradientView.class);
    // The container is bound as well as the chips, so the whole tag row can be hidden at once.
    target.mLabalLl = Utils.findRequiredViewAsType(source, R.id.m_labal_ll, "field 'mLabalLl'", LinearLayout.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mLableIv = Utils.findRequiredViewAsType(source, R.id.m_lable_iv, "field 'mLableIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthTv = null;
    target.mTimeTv = null;
    target.mTaskTv = null;
    target.mLabal1Tv = null;
    target.mLabal2Tv = null;
    target.mLabal3Tv = null;
    target.mLabal4Tv = null;
    target.mLabal5Tv = null;
    target.mLabalLl = null;
    target.mTipTv = null;
    target.mLableIv = null;
  }
}
