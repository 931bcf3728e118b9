/*
 * Binds ChooseStatusActivity's views to its fields and sends clicks on the back image, the
 * official row, the student row and the confirm view to one onViewClicked(View), which tells them
 * apart by the clicked view. The lookups run in the order shown, and each throws if its id is
 * missing or has the wrong type, so the activity's layout must hold all of them. unbind() is
 * allowed once: it clears the eight view fields, removes all four listeners and throws on a repeat
 * call.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChooseStatusActivity_ViewBinding implements Unbinder {
  private ChooseStatusActivity target;

  /**
   * The four click-target views are held here so unbind() can remove their listeners; the confirm
   * view has no field on the activity at all.
   */
  private View mBackIvView;

  private View mSureTvView;

  private View mOfficialLlView;

  private View mStudentLlView;

  public ChooseStatusActivity_ViewBinding(ChooseStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStatusActivity_ViewBinding(final ChooseStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // The clicked view is passed along so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mOfficialIv = Utils.findRequiredViewAsType(source, R.id.m_official_iv, "field 'mOfficialIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_official_ll, "field 'mOfficialLl' and method 'onViewClicked'");
    target.mOfficialLl = Utils.castView(view, R.id.m_official_ll, "field 'mOfficialLl'", LinearLayout.class);
    mOfficialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentIv = Utils.findRequiredViewAsType(source, R.id.m_student_iv, "field 'mStudentIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_student_ll, "field 'mStudentLl' and method 'onViewClicked'");
    target.mStudentLl = Utils.castView(view, R.id.m_student_ll, "field 'mStudentLl'", LinearLayout.class);
    mStudentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partLine = Utils.findRequiredViewAsType(source, R.id.part_line, "field 'partLine'", View.class);
    // Only a click handler is wanted for the confirm view, so it is looked up but never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    mSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseStatusActivity target = this.target;
    // Clearing target before anything else turns a second unbind() into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mOfficialIv = null;
    target.mOfficialLl = null;
    target.mStudentIv = null;
    target.mStudentLl = null;
    target.partLine = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
    mOfficialLlView.setOnClickListener(null);
    mOfficialLlView = null;
    mStudentLlView.setOnClickListener(null);
    mStudentLlView = null;
  }
}
