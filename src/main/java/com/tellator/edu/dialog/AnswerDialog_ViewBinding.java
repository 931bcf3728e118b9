/*
 * Connects an AnswerDialog to its layout. It binds the four text views the dialog fills, and
 * routes clicks on the close and start views to onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners exactly once and throws on a second call.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AnswerDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; unbind sets it to null.
     */
    private AnswerDialog target;

    /**
     * The two clickable views are held so unbind can remove their listeners. The dialog itself has
     * no fields for them.
     */
    private View view7f0901b9;
    private View view7f0902e5;

    /**
     * Looks up views in the dialog window's decor view, so the dialog's content must be set first.
     */
    public AnswerDialog_ViewBinding(AnswerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerDialog_ViewBinding(final AnswerDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is missing from the source view,
        // or if the view has the wrong type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.m_num_tv, "field 'mNumTv'", TextView.class);
        target.mAnswerNumTv = Utils.findRequiredViewAsType(source, R.id.m_answer_num_tv, "field 'mAnswerNumTv'", TextView.class);
        target.mCorrectRateTv = Utils.findRequiredViewAsType(source, R.id.m_correct_rate_tv, "field 'mCorrectRateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view7f0901b9 = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap on start cannot launch
        // the exercise twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_start_tv, "method 'onViewClicked'");
        view7f0902e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerDialog target = this.target;
        // target serves as the bound flag: once cleared, another unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mNumTv = null;
        target.mAnswerNumTv = null;
        target.mCorrectRateTv = null;

        // Removing the listeners means the views no longer hold the dialog through this binding.
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
    }
}
