/*
 * Fills the six view fields of an ExerciseAdapter row holder from a row's root view, and clears
 * them on unbind. The constructor does every lookup. Unbind nulls the same fields and runs once;
 * it throws IllegalStateException if called again.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ChildListView;

public class ExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseAdapter.ViewHolder target;

  public ExerciseAdapter$ViewHolder_ViewBinding(ExerciseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mEditIv = Utils.findRequiredViewAsType(source, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
    // Unlike the detail rows, the nested list here comes from m_exercise_lv, though the holder
    // field is still named mExeLv; the layout must hold a ChildListView under that id.
    target.mExeLv = Utils.findRequiredViewAsType(source, R.id.m_exercise_lv, "field 'mExeLv'", ChildListView.class);
  }

  @Override
  public void unbind() {
    ExerciseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mAddIv = null;
    target.mTitleTv = null;
    target.mTipTv = null;
    target.mEditIv = null;
    target.mExeLv = null;
  }
}
