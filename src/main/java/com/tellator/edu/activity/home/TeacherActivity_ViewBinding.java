package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.ListViewForScrollView;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  private View mNextIvView;

  private View mLastIvView;

  private View mDownIvView;

  private View mBackIvView;

  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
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
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mVerifyIv = Utils.findRequiredViewAsType(source, R.id.m_verify_iv, "field 'mVerifyIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", GradientView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.m_verify_tv, "field 'mVerifyTv'", TextView.class);
    target.mHobby1Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby1_tv, "field 'mHobby1Tv'", GradientView.class);
    target.mHobby2Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby2_tv, "field 'mHobby2Tv'", GradientView.class);
    target.mHobby3Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby3_tv, "field 'mHobby3Tv'", GradientView.class);
    target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.m_department_tv, "field 'mDepartmentTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.m_intro_tv, "field 'mIntroTv'", TextView.class);
    target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.m_order_lv, "field 'mOrderLv'", ListViewForScrollView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.m_day_tv, "field 'mDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_down_iv, "field 'mDownIv' and method 'onViewClicked'");
    target.mDownIv = Utils.castView(view, R.id.m_down_iv, "field 'mDownIv'", ImageView.class);
    mDownIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_iv, "method 'onViewClicked'");
    mNextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_last_iv, "method 'onViewClicked'");
    mLastIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootCl = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mHeadIv = null;
    target.mVerifyIv = null;
    target.mLevelTv = null;
    target.mNameTv = null;
    target.mVerifyTv = null;
    target.mHobby1Tv = null;
    target.mHobby2Tv = null;
    target.mHobby3Tv = null;
    target.mEvaStar = null;
    target.mAddrTv = null;
    target.mDepartmentTv = null;
    target.mIntroTv = null;
    target.mOrderLv = null;
    target.calendar = null;
    target.mDateTv = null;
    target.mDayTv = null;
    target.mDownIv = null;

    mNextIvView.setOnClickListener(null);
    mNextIvView = null;
    mLastIvView.setOnClickListener(null);
    mLastIvView = null;
    mDownIvView.setOnClickListener(null);
    mDownIvView = null;
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
