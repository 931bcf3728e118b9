/*
 * Binder that ButterKnife.bind in SignMapFragment creates. It assigns the MapView and the total
 * label from the inflated layout, and unbind nulls them. The fragment calls mMapView.onCreate
 * right after bind, so the field is set by then.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tellator.edu.R;

public class SignMapFragment_ViewBinding implements Unbinder {
  private SignMapFragment target;

  @UiThread
  public SignMapFragment_ViewBinding(SignMapFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks id map or that view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws at the check above.
    this.target = null;

    target.mMapView = null;
    target.mTotalTv = null;
  }
}
