/*
 * Binds ExerciseDoneDialog's count and rate text views and sends taps on the again and analysis
 * buttons to its onViewClicked, each through a debouncing listener that ignores rapid repeat taps.
 * The buttons are not fields, so their views are held here until unbind. unbind nulls the two text
 * fields, removes both listeners, and throws if it has already run.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ExerciseDoneDialog_ViewBinding implements Unbinder {
  private ExerciseDoneDialog target;

  private View mAgainTvView;

  private View mAnalysisTvView;

  public ExerciseDoneDialog_ViewBinding(ExerciseDoneDialog target) {
    // Uses the decor view, so the layout must already be set, as it is when the dialog binds in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDoneDialog_ViewBinding(final ExerciseDoneDialog target, View source) {
    this.target = target;

    View view;
    target.mErrorCountTv = Utils.findRequiredViewAsType(source, R.id.m_error_count_tv, "field 'mErrorCountTv'", TextView.class);
    target.mErrorRateTv = Utils.findRequiredViewAsType(source, R.id.m_error_rate_tv, "field 'mErrorRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_again_tv, "method 'onViewClicked'");
    mAgainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which picks the callback value from the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_analysis_tv, "method 'onViewClicked'");
    mAnalysisTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of reaching
    // the nulled views.
    this.target = null;

    target.mErrorCountTv = null;
    target.mErrorRateTv = null;

    mAgainTvView.setOnClickListener(null);
    mAgainTvView = null;
    mAnalysisTvView.setOnClickListener(null);
    mAnalysisTvView = null;
  }
}
