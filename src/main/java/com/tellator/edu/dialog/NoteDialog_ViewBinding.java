/*
 * Connects NoteDialog to its layout. It fills the input and counter fields and routes the close
 * and confirm buttons to the dialog's onViewClicked through debouncing click listeners. It keeps
 * the two clicked views so unbind can detach their listeners. unbind nulls the fields and
 * listeners and throws if called again.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class NoteDialog_ViewBinding implements Unbinder {
    private NoteDialog target;

    private View view2131296697;
    private View view2131297013;

    public NoteDialog_ViewBinding(NoteDialog target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // dialog.
        this(target, target.getWindow().getDecorView());
    }

    public NoteDialog_ViewBinding(final NoteDialog target, View source) {
        this.target = target;

        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // Both fields are filled during ButterKnife.bind, which NoteDialog.onCreate calls before
        // it attaches the text watcher that writes to mLimitTv.
        target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.m_limit_tv, "field 'mLimitTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view2131296697 = view;
        // Each click forwards the view itself, and the dialog switches on its id to choose between
        // closing and submitting.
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
        NoteDialog target = this.target;
        // The first unbind clears target, so any later call throws instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputEt = null;
        target.mLimitTv = null;

        // Removing the listeners lets the anonymous classes that capture target stop referencing
        // the dialog.
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
    }
}
