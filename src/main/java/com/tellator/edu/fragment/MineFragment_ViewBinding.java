/*
 * Connects MineFragment to its inflated layout through ButterKnife. The constructor looks up each
 * required view by ID and assigns it to the fragment's fields. It also attaches listeners that
 * forward item clicks on six lists, and plain clicks on two containers, to the fragment's handler
 * methods. The views that carry listeners are kept in this object's own fields so unbind can
 * detach them later. The constructor must run before the fragment touches any bound field, and
 * unbind reverses all of it, leaving the fragment's view fields null.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ListViewForScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * already released.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the item-click listener from the first list; the other
   * listener-holding view fields below do the same job for their own views.
   */
  private View firstLvView;

  private View secondLvView;

  private View thirdLvView;

  private View fourLvView;

  private View sixLvView;

  private View fiveLvView;

  private View verifyLlView;

  private View userinfoRlView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the ID is absent from the layout or the view
    // has the wrong type, and the quoted description names the field in that message.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.m_intro_tv, "field 'mIntroTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    // Found once as a plain View and then cast, because the same view is both a fragment field and
    // the source of item clicks.
    view = Utils.findRequiredView(source, R.id.m_first_lv, "field 'mFirstLv' and method 'OnFirstItemsClick'");
    target.mFirstLv = Utils.castView(view, R.id.m_first_lv, "field 'mFirstLv'", ListViewForScrollView.class);
    firstLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnFirstItemsClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_second_lv, "field 'mSecondLv' and method 'OnSecondItemsClick'");
    target.mSecondLv = Utils.castView(view, R.id.m_second_lv, "field 'mSecondLv'", ListViewForScrollView.class);
    secondLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnSecondItemsClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_third_lv, "field 'mThirdLv' and method 'OnThirdItemsClick'");
    target.mThirdLv = Utils.castView(view, R.id.m_third_lv, "field 'mThirdLv'", ListViewForScrollView.class);
    thirdLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnThirdItemsClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_four_lv, "field 'mFourLv' and method 'OnFourItemsClick'");
    target.mFourLv = Utils.castView(view, R.id.m_four_lv, "field 'mFourLv'", ListViewForScrollView.class);
    fourLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnFourItemsClick(p2);
      }
    });
    // The sixth list is bound before the fifth; each has its own listener, so this order does not
    // change which handler a click reaches.
    view = Utils.findRequiredView(source, R.id.m_six_lv, "field 'mSixLv' and method 'OnSixItemsClick'");
    target.mSixLv = Utils.castView(view, R.id.m_six_lv, "field 'mSixLv'", ListViewForScrollView.class);
    sixLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnSixItemsClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_five_lv, "field 'mFiveLv' and method 'OnFiveItemsClick'");
    target.mFiveLv = Utils.castView(view, R.id.m_five_lv, "field 'mFiveLv'", ListViewForScrollView.class);
    fiveLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnFiveItemsClick(p2);
      }
    });
    target.mScoreLl = Utils.findRequiredViewAsType(source, R.id.m_score_ll, "field 'mScoreLl'", LinearLayout.class);
    target.mXcTv = Utils.findRequiredViewAsType(source, R.id.m_xc_tv, "field 'mXcTv'", TextView.class);
    target.mSlTv = Utils.findRequiredViewAsType(source, R.id.m_sl_tv, "field 'mSlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_verify_ll, "field 'mVerifyLl' and method 'onViewClicked'");
    target.mVerifyLl = Utils.castView(view, R.id.m_verify_ll, "field 'mVerifyLl'", LinearLayout.class);
    verifyLlView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.m_status_iv, "field 'mStatusIv'", ImageView.class);
    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.m_verify_tv, "field 'mVerifyTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
    // This container has no fragment field, only a click listener; it shares onViewClicked with
    // the verify row, and the handler receives the clicked view so it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.m_userinfo_rl, "method 'onViewClicked'");
    userinfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here; without the check it would go on to use the view fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // itself lives on.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mIntroTv = null;
    target.mArrowIv = null;
    target.mFirstLv = null;
    target.mSecondLv = null;
    target.mThirdLv = null;
    target.mFourLv = null;
    target.mSixLv = null;
    target.mFiveLv = null;
    target.mScoreLl = null;
    target.mXcTv = null;
    target.mSlTv = null;
    target.mVerifyLl = null;
    target.mStatusIv = null;
    target.mVerifyTv = null;
    target.mStatusTv = null;

    ((AdapterView<?>) firstLvView).setOnItemClickListener(null);
    firstLvView = null;
    ((AdapterView<?>) secondLvView).setOnItemClickListener(null);
    secondLvView = null;
    ((AdapterView<?>) thirdLvView).setOnItemClickListener(null);
    thirdLvView = null;
    ((AdapterView<?>) fourLvView).setOnItemClickListener(null);
    fourLvView = null;
    ((AdapterView<?>) sixLvView).setOnItemClickListener(null);
    sixLvView = null;
    ((AdapterView<?>) fiveLvView).setOnItemClickListener(null);
    fiveLvView = null;
    verifyLlView.setOnClickListener(null);
    verifyLlView = null;
    userinfoRlView.setOnClickListener(null);
    userinfoRlView = null;
  }
}
