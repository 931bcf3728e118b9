/*
 * Binds PersonalMsgFragment's list and empty view by id, and forwards list item clicks to
 * OnItemsClick by position only. The list view is also kept in msgView so unbind can clear its
 * item click listener after nulling the fragment's fields. A second unbind throws.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class PersonalMsgFragment_ViewBinding implements Unbinder {
  private PersonalMsgFragment target;

  private View msgView;

  public PersonalMsgFragment_ViewBinding(final PersonalMsgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_msg_lv, "field 'mMsgLv' and method 'OnItemsClick'");
    target.mMsgLv = Utils.castView(view, R.id.m_msg_lv, "field 'mMsgLv'", ListView.class);
    msgView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on, and the row view and row id are dropped.
        target.OnItemsClick(p2);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgLv = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) msgView).setOnItemClickListener(null);
    msgView = null;
  }
}
