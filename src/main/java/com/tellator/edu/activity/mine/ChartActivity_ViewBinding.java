/*
 * Binds a ChartActivity to its layout. The constructor finds the header views, tab strip and
 * ViewPager by id, and routes clicks on the back and right-hand icons to the activity's
 * onViewClicked. unbind() nulls those fields, detaches both listeners, and fails if called a
 * second time.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  private View view2131296645;

  private View view2131296947;

  public ChartActivity_ViewBinding(ChartActivity target) {
    // Looks views up in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view2131296645 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. A double tap therefore does not finish the activity twice or open two share screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_iv, "field 'mRightIv' and method 'onViewClicked'");
    target.mRightIv = Utils.castView(view, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
    // The field is kept so unbind can remove this listener after mRightIv is cleared.
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // The required lookups throw if an id is missing or its view is of another type, and they name
    // the field in the message.
    target.magicIndicator7 = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator7'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call stops at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRootCl = null;
    target.magicIndicator7 = null;
    target.mViewPager = null;

    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
