/*
 * Assigns Invite2Activity's six annotated view fields from views found by id under a source view,
 * and sends back-icon clicks to onViewClicked; unbind clears them again. Lookups use ButterKnife's
 * internal Utils, which fails with an error naming the field when an id is absent or the view has
 * the wrong type.
 */
package com.tellator.edu.activity.home;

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

public class Invite2Activity_ViewBinding implements Unbinder {
  private Invite2Activity target;

  private View mBackIvView;

  public Invite2Activity_ViewBinding(Invite2Activity target) {
    // The one-argument form searches the activity window's decor view, so the content layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Invite2Activity_ViewBinding(final Invite2Activity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once. It is used as the mBackIv field and kept in mBackIvView, so
    // unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // Debouncing drops a click that follows another too closely, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mInviteLv = Utils.findRequiredViewAsType(source, R.id.m_invite_lv, "field 'mInviteLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invite2Activity target = this.target;
    // Only one unbind is allowed. Afterwards target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mInviteLv = null;
    target.refreshLayout = null;
    target.mEmptyLl = null;

    // Removing the listener stops the back icon from holding a reference to the activity through
    // the captured target.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
