/*
 * Connects LoginActivity's layout to its code. It looks up the checkbox image and the eight
 * clickable views under a root view, assigns mCheckIv, and sends every click to
 * target.onViewClicked through debouncing listeners. It keeps each view only so unbind can later
 * remove its listener and clear the references. unbind may run only once.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null value is what makes a second unbind throw.
     */
    private LoginActivity target;

    /**
     * Each of these fields holds a view only so unbind can detach its listener. None of them is
     * read anywhere else.
     */
    private View view7f0901aa;
    private View view7f0901b9;
    private View view7f090328;
    private View view7f09016e;
    private View view7f09031b;
    private View view7f090291;
    private View view7f0902cd;
    private View view7f0902a8;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error. m_check_iv is the only view that is
        // also stored on the target.
        view = Utils.findRequiredView(source, R.id.m_check_iv, "field 'mCheckIv' and method 'onViewClicked'");
        target.mCheckIv = Utils.castView(view, R.id.m_check_iv, "field 'mCheckIv'", ImageView.class);
        view7f0901aa = view;
        // DebouncingOnClickListener collapses rapid repeat taps before they reach onViewClicked,
        // which limits duplicate login requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining seven views are only given listeners. Their ids must match the cases in
        // onViewClicked to have any effect.
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onViewClicked'");
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_verify_ll, "method 'onViewClicked'");
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_password_ll, "method 'onViewClicked'");
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_server_tv, "method 'onViewClicked'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_private_tv, "method 'onViewClicked'");
        view7f0902a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the target and mCheckIv, then removes and drops every
     * listener.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckIv = null;

        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0902a8.setOnClickListener(null);
        view7f0902a8 = null;
    }
}
