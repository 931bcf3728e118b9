/*
 * Connects ScoreActvity's six view fields to views found under a source view, and routes taps on
 * the back icon and the submit view to onViewClicked; unbind undoes both. The back icon is looked
 * up once and serves as both a field and a click target. The decor-view constructor needs the
 * content view already set, and a missing or wrongly typed view fails binding at once. unbind
 * works only once, and a second call throws.
 */
package com.tellator.edu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;

public class ScoreActvity_ViewBinding implements Unbinder {
  private ScoreActvity target;

  private View view7f090185;

  private View view7f0901f1;

  public ScoreActvity_ViewBinding(ScoreActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActvity_ViewBinding(final ScoreActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView before it is stored in the
    // field.
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.m_limit_tv, "field 'mLimitTv'", TextView.class);
    // The submit view gets no field, only a click listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.m_eva_tv, "method 'onViewClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActvity target = this.target;
    // Nulling target first makes a repeated unbind throw here, before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mEvaStar = null;
    target.mInputEt = null;
    target.mLimitTv = null;

    // Removing the listeners drops their references to the activity.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
  }
}
