/*
 * Connects PayDialog to its layout. It fills the fifteen view fields and routes the six clickable
 * views named in the dialog's @OnClick list to onViewClicked through debouncing listeners. Views
 * that are both a field and a click target are looked up once, cast to the field type and stored,
 * so one instance serves both roles. unbind nulls every field, detaches all six listeners, and
 * throws if called a second time.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    private View view2131296822;
    private View view2131296950;
    private View view2131297064;
    private View view2131296622;
    private View view2131297013;
    private View view2131296697;

    public PayDialog_ViewBinding(PayDialog target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // dialog.
        this(target, target.getWindow().getDecorView());
    }

    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mVipLl = Utils.findRequiredViewAsType(source, R.id.m_vip_ll, "field 'mVipLl'", LinearLayout.class);
        View view;
        // The single lookup gives the view that is both stored in the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.m_left_price_ll, "field 'mLeftPriceLl' and method 'onViewClicked'");
        // The cast fails with an exception if the view is not a LinearLayout, instead of assigning
        // a view of the wrong type.
        target.mLeftPriceLl = Utils.castView(view, R.id.m_left_price_ll, "field 'mLeftPriceLl'", LinearLayout.class);
        view2131296822 = view;
        // Forwards the clicked view, so onViewClicked chooses its action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLeftPriceTv = Utils.findRequiredViewAsType(source, R.id.m_left_price_tv, "field 'mLeftPriceTv'", TextView.class);
        target.mLeftMonthsTv = Utils.findRequiredViewAsType(source, R.id.m_left_months_tv, "field 'mLeftMonthsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_right_price_ll, "field 'mRightPriceLl' and method 'onViewClicked'");
        target.mRightPriceLl = Utils.castView(view, R.id.m_right_price_ll, "field 'mRightPriceLl'", LinearLayout.class);
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightPriceTv = Utils.findRequiredViewAsType(source, R.id.m_right_price_tv, "field 'mRightPriceTv'", TextView.class);
        target.mRightMonthsTv = Utils.findRequiredViewAsType(source, R.id.m_right_months_tv, "field 'mRightMonthsTv'", TextView.class);
        // Views with no click handler are only looked up and assigned.
        target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.m_price_ll, "field 'mPriceLl'", LinearLayout.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
        target.mChoiceWechatIv = Utils.findRequiredViewAsType(source, R.id.m_choice_wechat_iv, "field 'mChoiceWechatIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_wechat_ll, "field 'mWechatLl' and method 'onViewClicked'");
        target.mWechatLl = Utils.castView(view, R.id.m_wechat_ll, "field 'mWechatLl'", LinearLayout.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChoiceAlipayIv = Utils.findRequiredViewAsType(source, R.id.m_choice_alipay_iv, "field 'mChoiceAlipayIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_alipay_ll, "field 'mAlipayLl' and method 'onViewClicked'");
        target.mAlipayLl = Utils.castView(view, R.id.m_alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
        // The confirm button must be a GradientView in the layout, or the cast throws.
        target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", GradientView.class);
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button has a click handler but no field, so only its listener reference is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the dialog keeps no views after
        // unbinding.
        target.mTitleTv = null;
        target.mVipLl = null;
        target.mLeftPriceLl = null;
        target.mLeftPriceTv = null;
        target.mLeftMonthsTv = null;
        target.mRightPriceLl = null;
        target.mRightPriceTv = null;
        target.mRightMonthsTv = null;
        target.mPriceLl = null;
        target.mPriceTv = null;
        target.mChoiceWechatIv = null;
        target.mWechatLl = null;
        target.mChoiceAlipayIv = null;
        target.mAlipayLl = null;
        target.mSureTv = null;

        // Each of the six stored views has its listener removed, which drops the anonymous classes
        // that capture target.
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
    }
}
