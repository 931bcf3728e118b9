/*
 * Binds the nine view fields of ClassIntroFragment from its inflated layout and routes taps on the
 * buy and VIP buttons to its onViewClicked. Required lookups throw if an id is missing or the view
 * has the wrong type, so a mismatched layout fails as soon as the fragment binds. The two
 * clickable views are kept in their own fields so that unbind() can detach their listeners.
 * unbind() clears fields and listeners and may run only once.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.WebViewForScrollView;

public class ClassIntroFragment_ViewBinding implements Unbinder {
    private ClassIntroFragment target;
    private View view7f090193;
    private View view7f090325;

    public ClassIntroFragment_ViewBinding(final ClassIntroFragment target, View source) {
        this.target = target;

        View view;
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.m_origin_price_tv, "field 'mOriginPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.m_vip_price_tv, "field 'mVipPriceTv'", GradientView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.m_intro_tv, "field 'mIntroTv'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewForScrollView.class);
        // One lookup serves both the field and the click handler: findRequiredView fetches the
        // view, and castView checks that it is a GradientView before it is stored.
        view = Utils.findRequiredView(source, R.id.m_buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
        target.mBuyTv = Utils.castView(view, R.id.m_buy_tv, "field 'mBuyTv'", GradientView.class);
        view7f090193 = view;
        // The debouncing listener drops a second tap that arrives before it re-enables, so one
        // quick double tap opens a single PayDialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_vip_tv, "field 'mVipTv' and method 'onViewClicked'");
        target.mVipTv = Utils.castView(view, R.id.m_vip_tv, "field 'mVipTv'", GradientView.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id: mBottomLl is bound to R.id.bottom.
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassIntroFragment target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceTv = null;
        target.mOriginPriceTv = null;
        target.mVipPriceTv = null;
        target.mNameTv = null;
        target.mIntroTv = null;
        target.webview = null;
        target.mBuyTv = null;
        target.mVipTv = null;
        target.mBottomLl = null;

        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
    }
}
