/*
 * Binds FriendFragment's view fields to views found by id in a source view and sends clicks on the
 * sex, major and area rows to the fragment's onViewClicked. The constructor does every lookup and
 * attaches every listener. It keeps the three clickable views in its own fields so that unbind can
 * detach their listeners after clearing the target's fields. unbind works once; nulling target
 * makes a second call throw.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private FriendFragment target;

  /**
   * Kept only so unbind can remove the click listeners, since the target has no field for the
   * major and area rows.
   */
  private View mSexLlView;
  private View mMajorLlView;
  private View mAreaLlView;

  /**
   * Each required lookup throws if the id is absent from source, and its description string names
   * the field or method in that error.
   */
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_sex_ll, "field 'mSexLl' and method 'onViewClicked'");
    target.mSexLl = Utils.castView(view, R.id.m_sex_ll, "field 'mSexLl'", LinearLayout.class);
    mSexLlView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.m_sex_tv, "field 'mSexTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.m_sex_iv, "field 'mSexIv'", ImageView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.m_major_tv, "field 'mMajorTv'", TextView.class);
    target.mMajorIv = Utils.findRequiredViewAsType(source, R.id.m_major_iv, "field 'mMajorIv'", ImageView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.m_area_iv, "field 'mAreaIv'", ImageView.class);
    target.mFriendGv = Utils.findRequiredViewAsType(source, R.id.m_friend_gv, "field 'mFriendGv'", GridView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This row is bound only for clicks; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.m_major_ll, "method 'onViewClicked'");
    mMajorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_area_ll, "method 'onViewClicked'");
    mAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // The target is copied to a local and the field nulled first, so this check catches a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexLl = null;
    target.mSexTv = null;
    target.mSexIv = null;
    target.mMajorTv = null;
    target.mMajorIv = null;
    target.mAreaTv = null;
    target.mAreaIv = null;
    target.mFriendGv = null;
    target.mEmptyLl = null;
    target.shadow = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment held by
    // views that may outlive it.
    mSexLlView.setOnClickListener(null);
    mSexLlView = null;
    mMajorLlView.setOnClickListener(null);
    mMajorLlView = null;
    mAreaLlView.setOnClickListener(null);
    mAreaLlView = null;
  }
}
