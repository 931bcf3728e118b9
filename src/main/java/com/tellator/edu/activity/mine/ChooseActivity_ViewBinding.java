/*
 * Binds ChooseActivity's views and handlers by resource id and releases them again. The
 * constructor looks up each required view and assigns it to the activity's fields. It routes list
 * item clicks to OnItemClick with the row position, and back-icon clicks to onViewClicked. unbind
 * nulls those fields and listeners and may run only once.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already released, so
   * a second unbind throws.
   */
  private ChooseActivity target;

  /**
   * Kept only so that unbind can detach the listeners afterwards.
   */
  private View chooseLvView;

  private View backIvView;

  public ChooseActivity_ViewBinding(ChooseActivity target) {
    // With one argument, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    View view;
    // A single lookup serves both the field and the item-click handler. The description names both
    // so that a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.m_choose_lv, "field 'mChooseLv' and method 'OnItemClick'");
    target.mChooseLv = Utils.castView(view, R.id.m_choose_lv, "field 'mChooseLv'", ListView.class);
    chooseLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row id is dropped.
        target.OnItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    // The debouncing listener from ButterKnife filters rapid repeated taps, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRootCl = null;
    target.mInputEt = null;
    target.mChooseLv = null;
    target.refreshLayout = null;

    ((AdapterView<?>) chooseLvView).setOnItemClickListener(null);
    chooseLvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
