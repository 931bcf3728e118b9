/*
 * Wires the ChatTeacherActivity layout to the activity's fields and callbacks under ButterKnife's
 * Unbinder contract. The constructor finds each required view under the given root, casts it to
 * the field's declared type and stores it on the activity. Taps on the back icon and the time,
 * level, area and hobby rows all go to the activity's onViewClicked, and list item taps go to
 * OnItemClick with only the position. Views that carry listeners are also kept in this object's
 * own fields so unbind can detach them later. unbind may run once: it clears the activity's
 * fields, then removes every listener.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatTeacherActivity_ViewBinding implements Unbinder {
  private ChatTeacherActivity target;

  private View mBackIvView;

  private View mAreaLlView;

  private View mChatLvView;

  /**
   * The time, level and hobby rows have no field on the activity, so these holders are their only
   * reference when unbind must remove the listeners.
   */
  private View mTimeLlView;

  private View mLevelLlView;

  private View mHobbyLlView;

  /**
   * The window's decor view is the search root, so every id below must already be in the
   * activity's inflated content when this runs.
   */
  public ChatTeacherActivity_ViewBinding(ChatTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTeacherActivity_ViewBinding(final ChatTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeIv = Utils.findRequiredViewAsType(source, R.id.m_time_iv, "field 'mTimeIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", TextView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.m_level_iv, "field 'mLevelIv'", ImageView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.m_area_iv, "field 'mAreaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_area_ll, "field 'mAreaLl' and method 'onViewClicked'");
    target.mAreaLl = Utils.castView(view, R.id.m_area_ll, "field 'mAreaLl'", LinearLayout.class);
    mAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHobbyTv = Utils.findRequiredViewAsType(source, R.id.m_hobby_tv, "field 'mHobbyTv'", TextView.class);
    target.mHobbyIv = Utils.findRequiredViewAsType(source, R.id.m_hobby_iv, "field 'mHobbyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_chat_lv, "field 'mChatLv' and method 'OnItemClick'");
    target.mChatLv = Utils.castView(view, R.id.m_chat_lv, "field 'mChatLv'", ListView.class);
    mChatLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    view = Utils.findRequiredView(source, R.id.m_time_ll, "method 'onViewClicked'");
    mTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_level_ll, "method 'onViewClicked'");
    mLevelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_hobby_ll, "method 'onViewClicked'");
    mHobbyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatTeacherActivity target = this.target;
    // A second call throws instead of doing nothing; clearing target first makes every later call
    // hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mTimeTv = null;
    target.mTimeIv = null;
    target.mLevelTv = null;
    target.mLevelIv = null;
    target.mAreaTv = null;
    target.mAreaIv = null;
    target.mAreaLl = null;
    target.mHobbyTv = null;
    target.mHobbyIv = null;
    target.mChatLv = null;
    target.mEmptyLl = null;
    target.refreshLayout = null;
    target.shadow = null;

    // The activity's fields are already null here, but these holders still reference the same
    // views, so the listeners can still be removed.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mAreaLlView.setOnClickListener(null);
    mAreaLlView = null;
    ((AdapterView<?>) mChatLvView).setOnItemClickListener(null);
    mChatLvView = null;
    mTimeLlView.setOnClickListener(null);
    mTimeLlView = null;
    mLevelLlView.setOnClickListener(null);
    mLevelLlView = null;
    mHobbyLlView.setOnClickListener(null);
    mHobbyLlView = null;
  }
}
