/*
 * Binds a SignActivity's layout views to its fields and routes taps on the back image to its
 * onViewClicked method. The two-argument constructor searches under the given root view, so the
 * one-argument form needs the activity's content already set on its window. unbind works only
 * once: it clears target first, so a second call finds null and throws IllegalStateException.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.NoSlideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Keeps the back view after construction so unbind can still remove its click listener once the
   * activity's fields are nulled.
   */
  private View view7f090185;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // that required it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoSlideViewPager.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
