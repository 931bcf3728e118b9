/*
 * Wires AudioFragment's fields and click handlers to views in the inflated layout, and undoes this
 * in unbind. The constructor looks up each required id, casts it to the field's type, sends list
 * item clicks to OnItemClick and clicks on both filter rows to onViewClicked. The three views that
 * get listeners are kept in fields so that unbind can detach them. unbind can run only once,
 * because a second call finds target null and throws.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AudioFragment_ViewBinding implements Unbinder {

    private AudioFragment target;
    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View subjectLvView;
    private View personLlView;
    private View typeLlView;

    public AudioFragment_ViewBinding(final AudioFragment target, View source) {

        this.target = target;

        View view;
        target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.m_person_tv, "field 'mPersonTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.m_type_tv, "field 'mTypeTv'", TextView.class);
        target.mPersonIv = Utils.findRequiredViewAsType(source, R.id.m_person_iv, "field 'mPersonIv'", ImageView.class);
        target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.m_type_iv, "field 'mTypeIv'", ImageView.class);
        // findRequiredView throws when the id is missing, using the quoted description in its
        // message.
        view = Utils.findRequiredView(source, R.id.m_subject_lv, "field 'mSubjectLv' and method 'OnItemClick'");
        target.mSubjectLv = Utils.castView(view, R.id.m_subject_lv, "field 'mSubjectLv'", ListViewForScrollView.class);
        subjectLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the view and the row id are dropped.
                target.OnItemClick(p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_person_ll, "field 'mPersonalLl' and method 'onViewClicked'");
        target.mPersonalLl = Utils.castView(view, R.id.m_person_ll, "field 'mPersonalLl'", LinearLayout.class);
        personLlView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // m_type_ll has a click handler but no field, so it is only stored locally for unbind.
        view = Utils.findRequiredView(source, R.id.m_type_ll, "method 'onViewClicked'");
        typeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {


        final AudioFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first lets a second unbind call be detected.
        this.target = null;


        target.mPersonTv = null;
        target.mTypeTv = null;
        target.mPersonIv = null;
        target.mTypeIv = null;
        target.mSubjectLv = null;
        target.mPersonalLl = null;
        target.shadow = null;
        target.refreshLayout = null;

        ((AdapterView<?>) subjectLvView).setOnItemClickListener(null);
        subjectLvView = null;
        personLlView.setOnClickListener(null);
        personLlView = null;
        typeLlView.setOnClickListener(null);
        typeLlView = null;

    }

}
