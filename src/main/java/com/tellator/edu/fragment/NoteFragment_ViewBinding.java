/*
 * Binds NoteFragment's list, refresh layout and empty view by id, and sends clicks on the
 * m_type_ll view to onViewClicked. That view has no matching field, so it is kept here in
 * typeLlView only so unbind can detach its listener. unbind also nulls the bound fields and may
 * run only once.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  private View typeLlView;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    target.mNoteLv = Utils.findRequiredViewAsType(source, R.id.m_note_lv, "field 'mNoteLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.m_type_ll, "method 'onViewClicked'");
    typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteLv = null;
    target.refreshLayout = null;
    target.mEmptyLl = null;

    typeLlView.setOnClickListener(null);
    typeLlView = null;
  }
}
