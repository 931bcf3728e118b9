/*
 * Binds AddressActivity's eight view fields from its layout and routes clicks on the back arrow,
 * the region text and the commit button to the activity's single onViewClicked(View). Each of
 * those three views is kept privately so that unbind() can detach its listener after clearing the
 * activity's fields. unbind() may run only once.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View mBackView;

  private View mAreaView;

  private View mCommitView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the error names the field and method from
    // this description.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.m_name_et, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_area_tv, "field 'mAreaTv' and method 'onViewClicked'");
    // The region text is both a field, which receives the chosen region, and a click target that
    // opens the region dialog.
    target.mAreaTv = Utils.castView(view, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
    mAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddrEt = Utils.findRequiredViewAsType(source, R.id.m_addr_et, "field 'mAddrEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    // The commit button must be a GradientView in the layout, or castView throws.
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", GradientView.class);
    mCommitView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which limits
    // duplicate submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind() throw rather than touch a
    // released activity.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mAreaTv = null;
    target.mAddrEt = null;
    target.mCommitTv = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mAreaView.setOnClickListener(null);
    mAreaView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
