/*
 * Connects ExerciseFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on five views to onViewClicked. The
 * five clickable views are also kept in private fields, so unbind can still remove their listeners
 * after it has cleared the fragment's fields. A missing view or a view of the wrong type makes the
 * lookup fail with an exception whose message includes the given description. unbind can succeed
 * only once, because a second call throws IllegalStateException.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to mean the bindings are already cleared.
   */
  private ExerciseFragment target;

  /**
   * Kept only so unbind can take this view's click listener off.
   */
  private View exerciseTvView;

  private View personLlView;

  private View typeLlView;

  private View wrongLlView;

  private View notebookLlView;

  @UiThread
  public ExerciseFragment_ViewBinding(ExerciseFragment target, View source) {
    this.target = target;

    target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.m_person_tv, "field 'mPersonTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.m_type_tv, "field 'mTypeTv'", TextView.class);
    target.mExerciseLv = Utils.findRequiredViewAsType(source, R.id.m_exercise_lv, "field 'mExerciseLv'", ListView.class);
    View view;
    // m_exercise_tv is both a bound field and a click source, so it is looked up once as a View,
    // cast for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.m_exercise_tv, "field 'mExerciseTv' and method 'onViewClicked'");
    target.mExerciseTv = Utils.castView(view, R.id.m_exercise_tv, "field 'mExerciseTv'", GradientView.class);
    exerciseTvView = view;
    // Debouncing ignores repeat clicks in quick succession, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_person_ll, "field 'mPersonalLl' and method 'onViewClicked'");
    target.mPersonalLl = Utils.castView(view, R.id.m_person_ll, "field 'mPersonalLl'", LinearLayout.class);
    personLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    // The fragment has no field for m_type_ll, m_wrong_ll or m_notebook_ll; for these only the
    // click listener is set.
    view = Utils.findRequiredView(source, R.id.m_type_ll, "method 'onViewClicked'");
    typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wrong_ll, "method 'onViewClicked'");
    wrongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_notebook_ll, "method 'onViewClicked'");
    notebookLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check happens before target is nulled, so a repeated call ends in the exception.
    ExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonTv = null;
    target.mTypeTv = null;
    target.mExerciseLv = null;
    target.mExerciseTv = null;
    target.refreshLayout = null;
    target.mPersonalLl = null;
    target.shadow = null;

    // Listeners come off the views stored here, because the fragment no longer holds these views.
    exerciseTvView.setOnClickListener(null);
    exerciseTvView = null;
    personLlView.setOnClickListener(null);
    personLlView = null;
    typeLlView.setOnClickListener(null);
    typeLlView = null;
    wrongLlView.setOnClickListener(null);
    wrongLlView = null;
    notebookLlView.setOnClickListener(null);
    notebookLlView = null;
  }
}
