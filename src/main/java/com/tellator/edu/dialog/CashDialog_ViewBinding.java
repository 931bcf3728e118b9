/*
 * Binds CashDialog's five view fields from a root view and gives the confirm button and the close
 * icon debounced click listeners that forward to onViewClicked. These listeners exist once
 * ButterKnife.bind returns, which is why CashDialog's later setClickable(false) holds. unbind
 * clears the fields and listeners once; a second call throws IllegalStateException.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class CashDialog_ViewBinding implements Unbinder {
    private CashDialog target;

    private View view7f0902f5;
    private View view7f0901b9;

    public CashDialog_ViewBinding(CashDialog target) {
        // Uses the decor view as the root, which has the layout once onCreate has called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CashDialog_ViewBinding(final CashDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.m_account_et, "field 'mAccountEt'", EditText.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.m_name_et, "field 'mNameEt'", EditText.class);
        // A single lookup serves both the mSureTv field and its click listener; castView throws if
        // the view is not a Button.
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
        target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", Button.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the five fields be nulled after this.target is cleared to mark the
        // binding spent.
        CashDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mAccountEt = null;
        target.mNameEt = null;
        target.mSureTv = null;

        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
    }
}
