/*
 * Binds CoreActivity's title, root layout, indicator and pager fields from the layout root and
 * sends back-icon taps to onViewClicked, which takes no view argument. Only the back icon is held
 * here so unbind can remove its listener; unbind clears the four fields and throws on a second
 * call.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoreActivity_ViewBinding implements Unbinder {
  private CoreActivity target;

  private View mBackIvView;

  public CoreActivity_ViewBinding(CoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoreActivity_ViewBinding(final CoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The back icon has no field on the activity; this holder is its only reference for unbinding.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootCl = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
