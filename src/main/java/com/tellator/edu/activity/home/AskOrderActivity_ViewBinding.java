/*
 * Wires AskOrderActivity's views through ButterKnife. It finds each id in the root view, assigns
 * the typed fields, and routes clicks on the back, pay and time views to onViewClicked through
 * debouncing listeners. unbind reverses all of this once.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AskOrderActivity_ViewBinding implements Unbinder {
  private AskOrderActivity target;

  private View backIvView;

  private View payTvView;

  private View timeLlView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public AskOrderActivity_ViewBinding(AskOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from the layout. The quoted text only names the
   * field or method in that error message.
   */
  public AskOrderActivity_ViewBinding(final AskOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    // Kept so that unbind can detach the listener; the anonymous listener holds target.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mAskTimeTv = Utils.findRequiredViewAsType(source, R.id.m_ask_time_tv, "field 'mAskTimeTv'", TextView.class);
    target.mAskPriceTv = Utils.findRequiredViewAsType(source, R.id.m_ask_price_tv, "field 'mAskPriceTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.m_unit_tv, "field 'mUnitTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.m_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.m_end_time_tv, "field 'mEndTimeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    // The pay view has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "method 'onViewClicked'");
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_time_ll, "method 'onViewClicked'");
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskOrderActivity target = this.target;
    // Rejects a second call: target is nulled next, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRootCl = null;
    target.mAskTimeTv = null;
    target.mAskPriceTv = null;
    target.mUnitTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mInputEt = null;
    target.mTimeTv = null;
    target.mPriceTv = null;

    // Clearing the listeners drops the references they hold to the activity through target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
  }
}
