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

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  private View mBackIvView;

  private View mHalfTvView;

  private View mOnceTvView;

  private View mTimeLlView;

  private View mSureTvView;

  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.m_day_tv, "field 'mDayTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_half_tv, "field 'mHalfTv' and method 'onViewClicked'");
    target.mHalfTv = Utils.castView(view, R.id.m_half_tv, "field 'mHalfTv'", TextView.class);
    mHalfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_once_tv, "field 'mOnceTv' and method 'onViewClicked'");
    target.mOnceTv = Utils.castView(view, R.id.m_once_tv, "field 'mOnceTv'", TextView.class);
    mOnceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.m_price_et, "field 'mPriceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_time_ll, "method 'onViewClicked'");
    mTimeLlView = view;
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
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mDayTv = null;
    target.mTimeTv = null;
    target.mHalfTv = null;
    target.mOnceTv = null;
    target.mPriceEt = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mHalfTvView.setOnClickListener(null);
    mHalfTvView = null;
    mOnceTvView.setOnClickListener(null);
    mOnceTvView = null;
    mTimeLlView.setOnClickListener(null);
    mTimeLlView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
