/*
 * Assigns FindFriendActivity's annotated view fields from views found by id under a source view,
 * and routes back-icon clicks to onViewClicked; unbind reverses both. Lookups use ButterKnife's
 * internal Utils, not the app's Utils class. Each lookup fails with an error naming the field when
 * the id is missing or the view has the wrong type.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFriendActivity_ViewBinding implements Unbinder {
  private FindFriendActivity target;

  private View mBackIvView;

  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindFriendActivity_ViewBinding(final FindFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator7 = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator7'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindFriendActivity target = this.target;
    // A second unbind throws. Nulling the fields and the listener releases the views and the
    // activity they refer to.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.magicIndicator7 = null;
    target.mViewPager = null;
    target.mRootCl = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
