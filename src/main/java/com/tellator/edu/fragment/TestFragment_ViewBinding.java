/*
 * Wires a TestFragment to its inflated layout. The constructor looks up each required view by id
 * in the source view, casts it and stores it in the fragment's fields. It also attaches item-click
 * listeners to the option grid and the error list, and these forward only the clicked position to
 * the fragment. unbind reverses all of this, nulling every field and detaching both listeners. It
 * may run once per binding, and a second call throws.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.personal.baseutils.widget.ListViewForScrollView;
import com.personal.baseutils.widget.WebViewForScrollView;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TestFragment target;

  /**
   * Kept apart from target.mOptionGv so unbind can still reach this view and detach its listener
   * after the fragment's field has been cleared.
   */
  private View mOptionGvView;

  private View mErrorLvView;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has the wrong type, so the fragment never holds a null or mis-typed view here.
    target.mBackgroudLl = Utils.findRequiredViewAsType(source, R.id.m_backgroud_ll, "field 'mBackgroudLl'", LinearLayout.class);
    target.mOptionRl = Utils.findRequiredViewAsType(source, R.id.m_option_rl, "field 'mOptionRl'", RelativeLayout.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.m_order_tv, "field 'mOrderTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.m_total_tv, "field 'mTotalTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    // Stored as a plain View, so no type check is made for this one.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Looked up once as a plain View and then cast. The same instance fills the field, is kept for
    // unbind and gets the listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.m_option_gv, "field 'mOptionGv' and method 'OnItemsClick'");
    target.mOptionGv = Utils.castView(view, R.id.m_option_gv, "field 'mOptionGv'", GridViewForScrollView.class);
    mOptionGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the position reaches the fragment; the adapter view, row view and row id are
        // dropped. Tapping the third option calls OnItemsClick(2).
        target.OnItemsClick(p2);
      }
    });
    target.mErrorTip = Utils.findRequiredViewAsType(source, R.id.m_error_tip, "field 'mErrorTip'", TextView.class);
    // Same pattern as the option grid: one lookup feeds the field, the kept reference and the
    // item-click listener.
    view = Utils.findRequiredView(source, R.id.m_error_lv, "field 'mErrorLv' and method 'OnErrorItemsClick'");
    target.mErrorLv = Utils.castView(view, R.id.m_error_lv, "field 'mErrorLv'", ListViewForScrollView.class);
    mErrorLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Passes the tapped row's position, e.g. 0 for the first error row.
        target.OnErrorItemsClick(p2);
      }
    });
    target.mShowAnswerLl = Utils.findRequiredViewAsType(source, R.id.m_show_answer_ll, "field 'mShowAnswerLl'", LinearLayout.class);
    target.mErrorLl = Utils.findRequiredViewAsType(source, R.id.m_error_ll, "field 'mErrorLl'", LinearLayout.class);
    target.mAnswerTip = Utils.findRequiredViewAsType(source, R.id.m_answer_tip, "field 'mAnswerTip'", TextView.class);
    target.errorRate = Utils.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", TextView.class);
    target.mErrorRateTv = Utils.findRequiredViewAsType(source, R.id.m_error_rate_tv, "field 'mErrorRateTv'", TextView.class);
    target.mErrorTipTv = Utils.findRequiredViewAsType(source, R.id.m_error_tip_tv, "field 'mErrorTipTv'", TextView.class);
    target.mAnswerLl = Utils.findRequiredViewAsType(source, R.id.m_answer_ll, "field 'mAnswerLl'", LinearLayout.class);
    target.mAnalysisTip = Utils.findRequiredViewAsType(source, R.id.m_analysis_tip, "field 'mAnalysisTip'", TextView.class);
    target.mAnalysisTv = Utils.findRequiredViewAsType(source, R.id.m_analysis_tv, "field 'mAnalysisTv'", WebViewForScrollView.class);
    target.mAnalysisLl = Utils.findRequiredViewAsType(source, R.id.m_analysis_ll, "field 'mAnalysisLl'", LinearLayout.class);
    target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'correctAnswer'", TextView.class);
    target.mCorrectAnswerTv = Utils.findRequiredViewAsType(source, R.id.m_correct_answer_tv, "field 'mCorrectAnswerTv'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.mMyAnswerTv = Utils.findRequiredViewAsType(source, R.id.m_my_answer_tv, "field 'mMyAnswerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    TestFragment target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to the layout, so the views can be
    // released along with it.
    target.mBackgroudLl = null;
    target.mOptionRl = null;
    target.mOrderTv = null;
    target.mTotalTv = null;
    target.mTitleTv = null;
    target.mPicIv = null;
    target.line = null;
    target.mOptionGv = null;
    target.mErrorTip = null;
    target.mErrorLv = null;
    target.mShowAnswerLl = null;
    target.mErrorLl = null;
    target.mAnswerTip = null;
    target.errorRate = null;
    target.mErrorRateTv = null;
    target.mErrorTipTv = null;
    target.mAnswerLl = null;
    target.mAnalysisTip = null;
    target.mAnalysisTv = null;
    target.mAnalysisLl = null;
    target.correctAnswer = null;
    target.mCorrectAnswerTv = null;
    target.myAnswer = null;
    target.mMyAnswerTv = null;

    ((AdapterView<?>) mOptionGvView).setOnItemClickListener(null);
    // The listener is detached through the kept reference because target.mOptionGv is already null
    // at this point; the reference is then dropped too.
    mOptionGvView = null;
    ((AdapterView<?>) mErrorLvView).setOnItemClickListener(null);
    mErrorLvView = null;
  }
}
