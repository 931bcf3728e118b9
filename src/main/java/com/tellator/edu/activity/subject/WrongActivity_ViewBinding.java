/*
 * Connects WrongActivity's view fields and click handlers by looking up each id in a root view,
 * and undoes this in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Seven views get debouncing click listeners that all forward to onViewClicked: the
 * back icon, the five tab containers and the wrong-exercise text. These views are kept in fields
 * only so that unbind can detach the listeners. unbind nulls target first, so a second call
 * throws.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a repeated call.
   */
  private WrongActivity target;

  /**
   * Views held only so unbind can remove their click listeners.
   */
  private View backIvView;
  private View changLlView;
  private View yanLlView;
  private View shuLlView;
  private View luoLlView;
  private View ziLlView;
  private View wrongTvView;

  /**
   * Binds against the whole window content of the activity.
   */
  public WrongActivity_ViewBinding(WrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongActivity_ViewBinding(final WrongActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once, cast and then
    // given its listener. The required lookups throw if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored on the activity and get no listeners.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mChangTv = Utils.findRequiredViewAsType(source, R.id.m_chang_tv, "field 'mChangTv'", TextView.class);
    target.mChangDetailTv = Utils.findRequiredViewAsType(source, R.id.m_chang_detail_tv, "field 'mChangDetailTv'", TextView.class);
    target.mYanTv = Utils.findRequiredViewAsType(source, R.id.m_yan_tv, "field 'mYanTv'", TextView.class);
    target.mYanDetailTv = Utils.findRequiredViewAsType(source, R.id.m_yan_detail_tv, "field 'mYanDetailTv'", TextView.class);
    target.mShuTv = Utils.findRequiredViewAsType(source, R.id.m_shu_tv, "field 'mShuTv'", TextView.class);
    target.mShuDetailTv = Utils.findRequiredViewAsType(source, R.id.m_shu_detail_tv, "field 'mShuDetailTv'", TextView.class);
    target.mLuoTv = Utils.findRequiredViewAsType(source, R.id.m_luo_tv, "field 'mLuoTv'", TextView.class);
    target.mLuoDetailTv = Utils.findRequiredViewAsType(source, R.id.m_luo_detail_tv, "field 'mLuoDetailTv'", TextView.class);
    target.mZiTv = Utils.findRequiredViewAsType(source, R.id.m_zi_tv, "field 'mZiTv'", TextView.class);
    target.mZiDetailTv = Utils.findRequiredViewAsType(source, R.id.m_zi_detail_tv, "field 'mZiDetailTv'", TextView.class);
    target.mWrongLv = Utils.findRequiredViewAsType(source, R.id.m_wrong_lv, "field 'mWrongLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNumsTv = Utils.findRequiredViewAsType(source, R.id.m_nums_tv, "field 'mNumsTv'", GradientView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    // The five tab containers are bound only for clicks. They are not stored on the activity,
    // which reaches the tab labels through the separate text fields instead.
    view = Utils.findRequiredView(source, R.id.m_chang_ll, "method 'onViewClicked'");
    changLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yan_ll, "method 'onViewClicked'");
    yanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shu_ll, "method 'onViewClicked'");
    shuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_luo_ll, "method 'onViewClicked'");
    luoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zi_ll, "method 'onViewClicked'");
    ziLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wrong-exercise text starts ExerciseActivity through the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.m_wrong_tv, "method 'onViewClicked'");
    wrongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings once. Fields are nulled first, then each listener is removed, so the views
   * no longer call into the activity.
   */
  @Override
  public void unbind() {
    WrongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mChangTv = null;
    target.mChangDetailTv = null;
    target.mYanTv = null;
    target.mYanDetailTv = null;
    target.mShuTv = null;
    target.mShuDetailTv = null;
    target.mLuoTv = null;
    target.mLuoDetailTv = null;
    target.mZiTv = null;
    target.mZiDetailTv = null;
    target.mWrongLv = null;
    target.refreshLayout = null;
    target.mNumsTv = null;
    target.scrollView = null;
    target.mBottomLl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    changLlView.setOnClickListener(null);
    changLlView = null;
    yanLlView.setOnClickListener(null);
    yanLlView = null;
    shuLlView.setOnClickListener(null);
    shuLlView = null;
    luoLlView.setOnClickListener(null);
    luoLlView = null;
    ziLlView.setOnClickListener(null);
    ziLlView = null;
    wrongTvView.setOnClickListener(null);
    wrongTvView = null;
  }
}
