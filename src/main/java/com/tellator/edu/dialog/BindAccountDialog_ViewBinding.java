/*
 * Binds BindAccountDialog's three annotated fields from a root view and gives the close icon and
 * the confirm button debounced click listeners that both forward to onViewClicked. unbind undoes
 * this exactly once by clearing the fields and detaching the listeners; a second call throws
 * IllegalStateException.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class BindAccountDialog_ViewBinding implements Unbinder {
    private BindAccountDialog target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    private View view7f0901b9;
    private View view7f0902f5;

    public BindAccountDialog_ViewBinding(BindAccountDialog target) {
        // Uses the dialog window's decor view as the root, which needs the content view already
        // set; onCreate calls ButterKnife.bind only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountDialog_ViewBinding(final BindAccountDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.m_account_et, "field 'mAccountEt'", EditText.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.m_name_et, "field 'mNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view7f0901b9 = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // handled the first, so a double tap on confirm gives one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy so the dialog's fields can still be cleared after this.target is
        // nulled to mark the binding spent.
        BindAccountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mAccountEt = null;
        target.mNameEt = null;

        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
    }
}
