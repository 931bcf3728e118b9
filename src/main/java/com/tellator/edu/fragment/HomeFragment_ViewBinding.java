/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up views in source and
 * stores eight of them in the fragment's fields. It also attaches a click listener to eleven
 * views, and each listener forwards the clicked view to the fragment's onViewClicked(View). Those
 * eleven views are also kept in this object's own fields so unbind() can detach their listeners
 * later. unbind() may run once after construction: it clears the fragment fields and listeners and
 * throws on a second call.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tellator.edu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private HomeFragment target;

  /**
   * This and the following view fields each keep a view that received a click listener, so
   * unbind() can detach it without searching the layout again.
   */
  private View view2131297027;

  private View view2131296618;

  private View view2131296840;

  private View view2131296985;

  private View view2131297017;

  private View view2131297004;

  private View view2131296999;

  private View view2131296713;

  private View view2131296804;

  private View view2131296680;

  private View view2131296807;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string describes the binding and appears in the exception raised when source has
    // no view with that id, so a layout missing any required view fails here rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.mSignNumTv = Utils.findRequiredViewAsType(source, R.id.m_sign_num_tv, "field 'mSignNumTv'", TextView.class);
    target.mTaskNumTv = Utils.findRequiredViewAsType(source, R.id.m_task_num_tv, "field 'mTaskNumTv'", TextView.class);
    // m_time_ll is both a field and a click target: it is looked up once as a plain View, then
    // cast to LinearLayout, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.m_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
    target.mTimeLl = Utils.castView(view, R.id.m_time_ll, "field 'mTimeLl'", LinearLayout.class);
    view2131297027 = view;
    // One fragment method handles all eleven targets, receiving the clicked view v; the debouncing
    // base class ignores a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    // shadow is kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    // From here on the views are only click targets, not fragment fields; the shared local is
    // reused, so each view is saved to its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.m_addr_ll, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_look_tv, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sign_ll, "method 'onViewClicked'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_task_ll, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_study_ll, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_status_ll, "method 'onViewClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_core_ll, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_join_ll, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_chat_ll, "method 'onViewClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tellator_ll, "method 'onViewClicked'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is nulled before anything is cleared, any later call fails here instead of
    // calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.banner = null;
    target.mSignNumTv = null;
    target.mTaskNumTv = null;
    target.mTimeLl = null;
    target.mTimeTv = null;
    target.mAddrTv = null;
    target.mArrowIv = null;
    target.shadow = null;

    // Each anonymous listener holds the fragment, so it is removed from its view before the view
    // field is cleared.
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
