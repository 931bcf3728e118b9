/*
 * Binds and later releases the eleven row views of a teacher list item for the adapter's
 * ViewHolder. The constructor finds each view by id in the inflated row and stores it in the
 * matching holder field, and unbind sets those same fields back to null. Butter Knife's
 * findRequiredViewAsType throws if an id is missing from the layout or the view has a different
 * type, so the layout must declare every id used here with a compatible class. Each binding can be
 * unbound exactly once.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;

public class TeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value is what marks the binding as already
     * cleared.
     */
    private TeacherAdapter.ViewHolder target;

    public TeacherAdapter$ViewHolder_ViewBinding(TeacherAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field description only appears in the exception message when the lookup
        // fails, so a missing view names the holder field it was meant for.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.m_level_tv, "field 'mLevelTv'", GradientView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mVerifyIv = Utils.findRequiredViewAsType(source, R.id.m_verify_iv, "field 'mVerifyIv'", ImageView.class);
        target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.m_verify_tv, "field 'mVerifyTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
        target.mHobby1Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby1_tv, "field 'mHobby1Tv'", GradientView.class);
        target.mHobby2Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby2_tv, "field 'mHobby2Tv'", GradientView.class);
        target.mHobby3Tv = Utils.findRequiredViewAsType(source, R.id.m_hobby3_tv, "field 'mHobby3Tv'", GradientView.class);
        target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
        target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.m_addr_tv, "field 'mAddrTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherAdapter.ViewHolder target = this.target;
        // A second unbind call lands here because the first one already nulled the target, so a
        // repeat release throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared so the check above catches any
        // later call, even if clearing a field were to fail partway.
        this.target = null;

        target.mHeadIv = null;
        target.mLevelTv = null;
        target.mNameTv = null;
        target.mVerifyIv = null;
        target.mVerifyTv = null;
        target.mTimeTv = null;
        target.mHobby1Tv = null;
        target.mHobby2Tv = null;
        target.mHobby3Tv = null;
        target.mEvaStar = null;
        target.mAddrTv = null;
    }
}
