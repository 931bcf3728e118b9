/*
 * Connects AudioDetailActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's matching field, and sends clicks on five views to onViewClicked. Those five views
 * are also kept here, so unbind can detach their listeners after nulling the activity's fields.
 * Construction must come before any field is used, and unbind may run only once.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.loopeer.shadow.ShadowView;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AudioDetailActivity target;

  /**
   * Views with click listeners, held so unbind can remove them. m_detail_rl has only this
   * reference and no field in the activity.
   */
  private View mBackIvView;
  private View mRightIvView;
  private View mHelpTvView;
  private View mBuyTvView;
  private View mDetailRlView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type makes the constructor fail,
   * and the message names the field or method.
   */
  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right_iv, "field 'mRightIv' and method 'onViewClicked'");
    target.mRightIv = Utils.castView(view, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
    mRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // partLine is declared as a plain View, so no type cast is needed.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mBookIv = Utils.findRequiredViewAsType(source, R.id.m_book_iv, "field 'mBookIv'", ImageView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.m_subject_tv, "field 'mSubjectTv'", TextView.class);
    target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.m_chapter_tv, "field 'mChapterTv'", TextView.class);
    target.mTeacherIv = Utils.findRequiredViewAsType(source, R.id.m_teacher_iv, "field 'mTeacherIv'", ImageView.class);
    target.mTeacherTv = Utils.findRequiredViewAsType(source, R.id.m_teacher_tv, "field 'mTeacherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_help_tv, "field 'mHelpTv' and method 'onViewClicked'");
    target.mHelpTv = Utils.castView(view, R.id.m_help_tv, "field 'mHelpTv'", TextView.class);
    mHelpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.m_buy_tv, "field 'mBuyTv'", TextView.class);
    mBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChapterLv = Utils.findRequiredViewAsType(source, R.id.m_chapter_lv, "field 'mChapterLv'", ListView.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", ImageView.class);
    target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", ImageView.class);
    target.head3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'head3'", ImageView.class);
    target.head4 = Utils.findRequiredViewAsType(source, R.id.head4, "field 'head4'", ImageView.class);
    target.head5 = Utils.findRequiredViewAsType(source, R.id.head5, "field 'head5'", ImageView.class);
    target.head6 = Utils.findRequiredViewAsType(source, R.id.head6, "field 'head6'", ImageView.class);
    target.head7 = Utils.findRequiredViewAsType(source, R.id.head7, "field 'head7'", ImageView.class);
    target.head8 = Utils.findRequiredViewAsType(source, R.id.head8, "field 'head8'", ImageView.class);
    target.head9 = Utils.findRequiredViewAsType(source, R.id.head9, "field 'head9'", ImageView.class);
    target.head10 = Utils.findRequiredViewAsType(source, R.id.head10, "field 'head10'", ImageView.class);
    target.mHelpLl = Utils.findRequiredViewAsType(source, R.id.m_help_ll, "field 'mHelpLl'", LinearLayout.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.m_play_iv, "field 'mPlayIv'", ImageView.class);
    target.mHelpedTv = Utils.findRequiredViewAsType(source, R.id.m_helped_tv, "field 'mHelpedTv'", TextView.class);
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.m_success_tv, "field 'mSuccessTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", ShadowView.class);
    // m_detail_rl is only a click source. Its view is looked up for the listener and is not stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.m_detail_rl, "method 'onViewClicked'");
    mDetailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mBookIv = null;
    target.mArrowIv = null;
    target.mSubjectTv = null;
    target.mChapterTv = null;
    target.mTeacherIv = null;
    target.mTeacherTv = null;
    target.mHelpTv = null;
    target.mBuyTv = null;
    target.mChapterLv = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.head4 = null;
    target.head5 = null;
    target.head6 = null;
    target.head7 = null;
    target.head8 = null;
    target.head9 = null;
    target.head10 = null;
    target.mHelpLl = null;
    target.mPlayIv = null;
    target.mHelpedTv = null;
    target.mSuccessTv = null;
    target.mBottomLl = null;

    // Removing the listeners means the views no longer hold the listener objects that refer back
    // to the activity.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mRightIvView.setOnClickListener(null);
    mRightIvView = null;
    mHelpTvView.setOnClickListener(null);
    mHelpTvView = null;
    mBuyTvView.setOnClickListener(null);
    mBuyTvView = null;
    mDetailRlView.setOnClickListener(null);
    mDetailRlView = null;
  }
}
