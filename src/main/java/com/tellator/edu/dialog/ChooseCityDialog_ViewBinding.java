/*
 * Binds ChooseCityDialog's three wheels to its fields and sends clicks on the close and confirm
 * views to its onViewClicked(View), which tells them apart by id. The one-argument constructor
 * searches the dialog's window decor view, so the content view must already be set, as onCreate()
 * does before binding. unbind() runs only once: it clears the three wheels, removes both listeners
 * and throws if called again.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.wheelview.WheelView;

public class ChooseCityDialog_ViewBinding implements Unbinder {
  private ChooseCityDialog target;

  /**
   * The close and confirm views have no fields on the dialog; they are held here only so unbind()
   * can remove their listeners.
   */
  private View mCloseIvView;

  private View mSureTvView;

  public ChooseCityDialog_ViewBinding(ChooseCityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityDialog_ViewBinding(final ChooseCityDialog target, View source) {
    this.target = target;

    View view;
    // Each wheel lookup throws if dialog_choose_city lacks the id or holds another view type
    // there.
    target.mProvinceWv = Utils.findRequiredViewAsType(source, R.id.m_province_wv, "field 'mProvinceWv'", WheelView.class);
    target.mCityWv = Utils.findRequiredViewAsType(source, R.id.m_city_wv, "field 'mCityWv'", WheelView.class);
    target.mAreaWv = Utils.findRequiredViewAsType(source, R.id.m_area_wv, "field 'mAreaWv'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    mCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    mSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceWv = null;
    target.mCityWv = null;
    target.mAreaWv = null;

    mCloseIvView.setOnClickListener(null);
    mCloseIvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
