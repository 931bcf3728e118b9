/*
 * Binds the views of a UserInfoActivity layout to the activity's fields, and sends clicks on
 * thirteen of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. It wraps each click in a
 * DebouncingOnClickListener. Views that get a listener are also kept in this object's own fields
 * so that unbind can detach them later. unbind works once: it clears the target reference first,
 * and a second call throws.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind can remove that
     * listener again. Views that are only stored in a field and never clicked need no entry here.
     */
    private View view7f090185;
    private View view7f090218;
    private View view7f09020e;
    private View view7f090191;
    private View view7f090208;
    private View view7f09028a;
    private View view7f090194;
    private View view7f09026b;
    private View view7f090177;
    private View view7f09018b;
    private View view7f090291;
    private View view7f09024e;
    private View view7f090220;

    /**
     * Uses the window's decor view as the search root. The activity's content must therefore
     * already be inflated, or the required lookups below fail.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused as a scratch variable for every view that needs both a lookup and a listener.
        View view;
        // The description string only feeds the error message thrown when the id is absent or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        view7f090185 = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view, so the activity has
                // to tell the cases apart by v's id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that need a field but no click handling.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mIdentyTv = Utils.findRequiredViewAsType(source, R.id.m_identy_tv, "field 'mIdentyTv'", TextView.class);
        // This row is both stored in a field and made clickable, so it takes the two-step lookup
        // and cast path.
        view = Utils.findRequiredView(source, R.id.m_identy_ll, "field 'mIdentyLl' and method 'onViewClicked'");
        target.mIdentyLl = Utils.castView(view, R.id.m_identy_ll, "field 'mIdentyLl'", LinearLayout.class);
        view7f090218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.m_status_tv, "field 'mStatusTv'", TextView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.m_nickname_tv, "field 'mNicknameTv'", TextView.class);
        // The three choices here are each stored and clickable, and each one reports its own view
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_hide_sex_tv, "field 'mHideSexTv' and method 'onViewClicked'");
        target.mHideSexTv = Utils.castView(view, R.id.m_hide_sex_tv, "field 'mHideSexTv'", TextView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_boy_tv, "field 'mBoyTv' and method 'onViewClicked'");
        target.mBoyTv = Utils.castView(view, R.id.m_boy_tv, "field 'mBoyTv'", TextView.class);
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_girl_tv, "field 'mGirlTv' and method 'onViewClicked'");
        target.mGirlTv = Utils.castView(view, R.id.m_girl_tv, "field 'mGirlTv'", TextView.class);
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only text views for the remaining profile rows; clicks land on their enclosing
        // rows bound further down.
        target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.m_mobile_tv, "field 'mMobileTv'", TextView.class);
        target.mBindTv = Utils.findRequiredViewAsType(source, R.id.m_bind_tv, "field 'mBindTv'", TextView.class);
        target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.m_password_tv, "field 'mPasswordTv'", TextView.class);
        target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.m_major_tv, "field 'mMajorTv'", TextView.class);
        target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.m_invite_code_tv, "field 'mInviteCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_out_login_ll, "field 'mOutLoginLl' and method 'onViewClicked'");
        target.mOutLoginLl = Utils.castView(view, R.id.m_out_login_ll, "field 'mOutLoginLl'", LinearLayout.class);
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, the rows are clickable but have no field in the activity. This object's
        // field is the only reference kept to them, and it is needed to unhook the listener.
        view = Utils.findRequiredView(source, R.id.m_camera_rl, "method 'onViewClicked'");
        view7f090194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_nickname_ll, "method 'onViewClicked'");
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_area_ll, "method 'onViewClicked'");
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_bind_ll, "method 'onViewClicked'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_password_ll, "method 'onViewClicked'");
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_major_ll, "method 'onViewClicked'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_invite_ll, "method 'onViewClicked'");
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still reach
        // the activity.
        UserInfoActivity target = this.target;
        // The null check makes a second unbind fail at once instead of failing partway through on
        // already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from keeping a view tree it no longer
        // shows.
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRootCl = null;
        target.mHeadIv = null;
        target.mIdentyTv = null;
        target.mIdentyLl = null;
        target.mStatusTv = null;
        target.mNicknameTv = null;
        target.mHideSexTv = null;
        target.mBoyTv = null;
        target.mGirlTv = null;
        target.mAreaTv = null;
        target.mMobileTv = null;
        target.mBindTv = null;
        target.mPasswordTv = null;
        target.mMajorTv = null;
        target.mInviteCodeTv = null;
        target.mOutLoginLl = null;

        // Each anonymous listener captures the final target, so a view that kept its listener
        // would keep the activity reachable. These fields are non-null here because the guard
        // above lets this code run only once per constructor call.
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
        view7f090194.setOnClickListener(null);
        view7f090194 = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
    }
}
