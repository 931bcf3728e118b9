/*
 * Connects AIScoreActivity's fields and click handling to its layout. The constructor looks up
 * eight required views by id and assigns them to the activity's fields. It attaches debouncing
 * click listeners to the back button, the area row and the department row, and each listener calls
 * onViewClicked. unbind reverses this exactly once: it nulls the eight fields and removes the
 * three listeners.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AIScoreActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and a later call sees that null and throws.
   */
  private AIScoreActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f090185;
  private View view7f090177;
  private View view7f09028d;

  public AIScoreActivity_ViewBinding(AIScoreActivity target) {
    // The decor view is the lookup root, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AIScoreActivity_ViewBinding(final AIScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string says which field
    // and method needed it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    // The debouncing listener ignores rapid repeat taps, so one tap cannot open two dialogs or
    // close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handler are looked up and type-checked in one call.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
    target.mPartTv = Utils.findRequiredViewAsType(source, R.id.m_part_tv, "field 'mPartTv'", TextView.class);
    // This is the EditText whose text watcher drives the delayed submit in AIScoreActivity.
    target.mPlaceEt = Utils.findRequiredViewAsType(source, R.id.m_place_et, "field 'mPlaceEt'", EditText.class);
    // castView checks that the area row is a LinearLayout before storing it, because the row
    // serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.m_area_ll, "field 'mAreaLl' and method 'onViewClicked'");
    target.mAreaLl = Utils.castView(view, R.id.m_area_ll, "field 'mAreaLl'", LinearLayout.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The department row is bound the same way, with its clicks also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_part_ll, "field 'mPartLl' and method 'onViewClicked'");
    target.mPartLl = Utils.castView(view, R.id.m_part_ll, "field 'mPartLl'", LinearLayout.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AIScoreActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mAreaTv = null;
    target.mPartTv = null;
    target.mPlaceEt = null;
    target.mAreaLl = null;
    target.mPartLl = null;

    // Removing each listener drops the inner class that holds the activity, so the views no longer
    // refer to it.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
  }
}
