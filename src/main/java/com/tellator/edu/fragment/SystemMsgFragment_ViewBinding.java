/*
 * Connects the views of a SystemMsgFragment layout to that fragment's fields and sends taps on the
 * message list to the fragment's OnItemClick with the tapped row position. unbind undoes this: it
 * clears the fields and removes the click listener.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  private View msgLvView;

  public SystemMsgFragment_ViewBinding(final SystemMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.m_msg_lv, "field 'mMsgLv' and method 'OnItemClick'");
    target.mMsgLv = Utils.castView(view, R.id.m_msg_lv, "field 'mMsgLv'", ListView.class);
    // The raw list view is kept here so that unbind can still remove its listener after
    // target.mMsgLv has been nulled.
    msgLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgFragment target = this.target;
    // Bindings can be cleared only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgLv = null;
    target.refreshLayout = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) msgLvView).setOnItemClickListener(null);
    msgLvView = null;
  }
}
