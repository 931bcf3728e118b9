/*
 * Connects InviteCodeDialog to its layout. It looks up the input field and routes both the close
 * and confirm buttons to the dialog's onViewClicked through debouncing click listeners. It keeps
 * references to the two clicked views so unbind can detach their listeners later. unbind clears
 * the field and the listeners and may be called only once.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
    private InviteCodeDialog target;

    private View view2131296697;
    private View view2131297013;

    public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the id is missing or the view has the
        // wrong type, instead of leaving the field null.
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view2131296697 = view;
        // Forwards the clicked view unchanged, so onViewClicked tells the buttons apart only by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteCodeDialog target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputEt = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the dialog.
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
    }
}
