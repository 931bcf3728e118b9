/*
 * Binds and later releases the eight views of a chapter-section row for the section adapter's
 * ViewHolder. The constructor finds each id in the inflated row and stores it in the holder,
 * throwing if a view is missing or has the wrong type, and unbind clears the same fields. A second
 * unbind throws because the target reference is already gone.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;

public class ThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private ThirdAdapter.ViewHolder target;

    public ThirdAdapter$ViewHolder_ViewBinding(ThirdAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.m_score_tv, "field 'mScoreTv'", TextView.class);
        target.mStudyTv = Utils.findRequiredViewAsType(source, R.id.m_study_tv, "field 'mStudyTv'", TextView.class);
        target.xc = Utils.findRequiredViewAsType(source, R.id.xc, "field 'xc'", TextView.class);
        // The rating bar must be the SimpleRatingBar class or a subclass of it, otherwise the
        // typed lookup throws.
        target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
        target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.m_status_iv, "field 'mStatusIv'", ImageView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.m_position_tv, "field 'mPositionTv'", TextView.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ThirdAdapter.ViewHolder target = this.target;
        // Guards against releasing twice; the target is nulled right after so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mScoreTv = null;
        target.mStudyTv = null;
        target.xc = null;
        target.mEvaStar = null;
        target.mStatusIv = null;
        target.mPositionTv = null;
        target.mRootLl = null;
    }
}
