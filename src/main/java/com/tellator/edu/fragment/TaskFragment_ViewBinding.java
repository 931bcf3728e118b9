/*
 * Connects the views of a TaskFragment layout to its fields and sends row taps on its two lists to
 * the matching fragment handlers, passing only the tapped position. unbind clears the four fields
 * and both listeners, and may be called only once.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ListViewForScrollView;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  private View taskLvView;

  private View userTaskLvView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names the
    // field and the method so that error message points at what needs the view.
    view = Utils.findRequiredView(source, R.id.m_task_lv, "field 'mTaskLv' and method 'OnTaskItemsClick'");
    target.mTaskLv = Utils.castView(view, R.id.m_task_lv, "field 'mTaskLv'", ListViewForScrollView.class);
    // The raw views are kept so that unbind can remove their listeners even after the fragment's
    // fields have been set to null.
    taskLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnTaskItemsClick(p2);
      }
    });
    // The user list is bound and given a listener on every page, even where TaskFragment hides it.
    // Hidden rows cannot be tapped, so OnUserTaskItemsClick fires only on month pages.
    view = Utils.findRequiredView(source, R.id.m_user_lv, "field 'mUserTaskLv' and method 'OnUserTaskItemsClick'");
    target.mUserTaskLv = Utils.castView(view, R.id.m_user_lv, "field 'mUserTaskLv'", ListViewForScrollView.class);
    userTaskLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnUserTaskItemsClick(p2);
      }
    });
    target.mUserLl = Utils.findRequiredViewAsType(source, R.id.m_user_ll, "field 'mUserLl'", LinearLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // The stored target acts as the once-only guard: the first unbind nulls it, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskLv = null;
    target.mUserTaskLv = null;
    target.mUserLl = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) taskLvView).setOnItemClickListener(null);
    taskLvView = null;
    ((AdapterView<?>) userTaskLvView).setOnItemClickListener(null);
    userTaskLvView = null;
  }
}
