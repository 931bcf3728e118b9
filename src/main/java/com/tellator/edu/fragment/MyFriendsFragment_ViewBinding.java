/*
 * Connects MyFriendsFragment to its layout through ButterKnife. The constructor assigns the
 * filter-row views, the list, the empty placeholder, the shadow and the refresh layout to the
 * fragment's fields. It also routes clicks on the sex, school and area rows to onViewClicked. The
 * views that carry listeners are held here so unbind can detach them.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendsFragment_ViewBinding implements Unbinder {
  private MyFriendsFragment target;

  /**
   * Held only for unbind, as are majorLlView and areaLlView; the major and area rows have no
   * fragment field of their own.
   */
  private View sexLlView;

  private View majorLlView;

  private View areaLlView;

  public MyFriendsFragment_ViewBinding(final MyFriendsFragment target, View source) {
    this.target = target;

    View view;
    // The sex row is both a field, used by the fragment as the popup anchor, and a click source,
    // so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.m_sex_ll, "field 'mSexLl' and method 'onViewClicked'");
    target.mSexLl = Utils.castView(view, R.id.m_sex_ll, "field 'mSexLl'", LinearLayout.class);
    sexLlView = view;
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
    target.mFriendLv = Utils.findRequiredViewAsType(source, R.id.m_friend_lv, "field 'mFriendLv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    // Bound as a plain View with no type check, since the fragment only changes its visibility.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_major_ll, "method 'onViewClicked'");
    majorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_area_ll, "method 'onViewClicked'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendsFragment target = this.target;
    // Rejects a second call, because after the first one both target and the listener-holding view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexLl = null;
    target.mSexTv = null;
    target.mSexIv = null;
    target.mMajorTv = null;
    target.mMajorIv = null;
    target.mAreaTv = null;
    target.mAreaIv = null;
    target.mFriendLv = null;
    target.mEmptyLl = null;
    target.shadow = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    majorLlView.setOnClickListener(null);
    majorLlView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
  }
}
