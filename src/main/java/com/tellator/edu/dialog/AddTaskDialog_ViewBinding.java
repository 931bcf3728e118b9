/*
 * Connects an AddTaskDialog to its layout. The constructor looks up each bound view in the source
 * view, assigns it to the matching dialog field, and routes clicks on seven views to the dialog's
 * onViewClicked. unbind undoes all of this exactly once: it clears the dialog's fields, removes
 * the listeners, and throws on a second call. The one-argument constructor uses the dialog
 * window's decor view as the source, so the dialog's content must be set first.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class AddTaskDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; unbind sets it to null.
     */
    private AddTaskDialog target;

    /**
     * Each clickable view is held here so unbind can remove its listener. The dialog keeps only
     * some of these views in its own fields.
     */
    private View view7f090303;
    private View view7f0902c9;
    private View view7f0901b9;
    private View view7f090257;
    private View view7f090310;
    private View view7f0901a4;
    private View view7f0902f5;

    /**
     * getDecorView needs the dialog's window, so call this after setContentView has run.
     */
    public AddTaskDialog_ViewBinding(AddTaskDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is where every id is looked up. Each lookup fails with the given description
     * string if the id is missing, or if the view has the wrong type.
     */
    public AddTaskDialog_ViewBinding(final AddTaskDialog target, View source) {
        this.target = target;

        View view;
        // The scroll view and the text views are bound as fields only and get no click handling.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
        target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.m_section_tv, "field 'mSectionTv'", TextView.class);
        target.mModelTv = Utils.findRequiredViewAsType(source, R.id.m_model_tv, "field 'mModelTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.m_type_tv, "field 'mTypeTv'", TextView.class);
        target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.m_chapter_tv, "field 'mChapterTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // The time and section rows are both fields and click targets. Each is found once, then
        // cast, so the dialog's field and the stored view refer to the same view, which also gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.m_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
        target.mTimeLl = Utils.castView(view, R.id.m_time_ll, "field 'mTimeLl'", LinearLayout.class);
        view7f090303 = view;
        // A DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot, for example,
        // start the add-task request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_section_ll, "field 'mSectionLl' and method 'onViewClicked'");
        target.mSectionLl = Utils.castView(view, R.id.m_section_ll, "field 'mSectionLl'", LinearLayout.class);
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root layout is bound as a field only, so onCreate can give it focus.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // The close, module, type, chapter and confirm views are bound only for clicks and are not
        // stored on the dialog.
        view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_model_ll, "method 'onViewClicked'");
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_type_ll, "method 'onViewClicked'");
        view7f090310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_chapter_ll, "method 'onViewClicked'");
        view7f0901a4 = view;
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
        AddTaskDialog target = this.target;
        // target also serves as the bound flag: a second unbind finds it null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor, so the dialog no longer holds those
        // views.
        target.scrollView = null;
        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mSectionTv = null;
        target.mModelTv = null;
        target.mTypeTv = null;
        target.mChapterTv = null;
        target.mInputEt = null;
        target.mTimeLl = null;
        target.mSectionLl = null;
        target.root = null;

        // Removing each listener means the views no longer reference the dialog through this
        // binding.
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f090310.setOnClickListener(null);
        view7f090310 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
    }
}
