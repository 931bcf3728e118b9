/*
 * Connects a ForgetActivity's annotated fields to views found under a root view and routes clicks
 * on four views to its onViewClicked. Every click view is also kept in a field here, so that
 * unbind can remove its listener and clear all the view references afterwards.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private ForgetActivity target;

    private View view2131296645;
    private View view2131296925;
    private View view2131296698;
    private View view2131296709;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        view2131296645 = view;
        // The debouncing listener passes the tapped view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
        target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.m_pic_code_et, "field 'mPicCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onViewClicked'");
        target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSmsEt = Utils.findRequiredViewAsType(source, R.id.m_sms_et, "field 'mSmsEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'mCodeTv' and method 'onViewClicked'");
        target.mCodeTv = Utils.castView(view, R.id.m_code_tv, "field 'mCodeTv'", TextView.class);
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_password_et, "field 'mPasswordEt'", EditText.class);
        // The commit view has no field in the activity; it is kept only here, so its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.m_commit_tv, "method 'onViewClicked'");
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mMobileEt = null;
        target.mPicCodeEt = null;
        target.mPicIv = null;
        target.mSmsEt = null;
        target.mCodeTv = null;
        target.mPasswordEt = null;

        // Listeners are removed so the views stop holding the activity through the anonymous click
        // handlers.
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
    }
}
