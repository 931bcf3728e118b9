/*
 * Binds NoteActivity's views, including the title, list, refresh layout and tip text, to its
 * fields. Clicks on the back image and on the m_selete_ll view go to onViewClicked(View), which
 * tells them apart by the clicked view. Each lookup throws if its id is missing or has another
 * type. unbind() runs once: it nulls the eight fields, removes both listeners and throws on a
 * second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View mBackIvView;

  /**
   * The m_selete_ll view has no field on the activity; it is kept here only so unbind() can still
   * remove its listener.
   */
  private View mSeleteLlView;

  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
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
    // mSeleteIv is bound without a click handler; clicks are taken on m_selete_ll instead.
    target.mSeleteIv = Utils.findRequiredViewAsType(source, R.id.m_selete_iv, "field 'mSeleteIv'", ImageView.class);
    target.mNoteLv = Utils.findRequiredViewAsType(source, R.id.m_note_lv, "field 'mNoteLv'", ListView.class);
    // The view at this id must be a SmartRefreshLayout, or the cast fails with an exception.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.partLine = Utils.findRequiredViewAsType(source, R.id.part_line, "field 'partLine'", View.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // This lookup comes after the field bindings, but it still fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.m_selete_ll, "method 'onViewClicked'");
    mSeleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mSeleteIv = null;
    target.mNoteLv = null;
    target.refreshLayout = null;
    target.mRootCl = null;
    target.partLine = null;
    target.mTipTv = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mSeleteLlView.setOnClickListener(null);
    mSeleteLlView = null;
  }
}
