/*
 * Connects ExpertActivity's annotated view fields and click handler to the views in its layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it in the
 * activity. Clickable views also get a debouncing listener that forwards to onViewClicked, and are
 * kept in private fields. unbind reverses this: it nulls the activity's view fields and removes
 * every listener, and it may run only once.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.personal.baseutils.widget.ListViewForScrollView;

public class ExpertActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private ExpertActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them; three of them have no
     * matching activity field.
     */
    private View mBackIvView;
    private View changeLlView;
    private View verifyLlView;
    private View lastIvView;
    private View nextIvView;
    private View downIvView;
    private View cashOutTvView;
    private View addLlView;
    private View recordLlView;

    public ExpertActivity_ViewBinding(ExpertActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ExpertActivity_ViewBinding(final ExpertActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        mBackIvView = view;
        // The debouncing listener filters rapid repeat clicks, then forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.m_export_ll, "field 'mExpertLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_change_ll, "field 'mChangeLl' and method 'onViewClicked'");
        target.mChangeLl = Utils.castView(view, R.id.m_change_ll, "field 'mChangeLl'", LinearLayout.class);
        changeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_verify_ll, "field 'mVerifyLl' and method 'onViewClicked'");
        target.mVerifyLl = Utils.castView(view, R.id.m_verify_ll, "field 'mVerifyLl'", LinearLayout.class);
        verifyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCommitLl = Utils.findRequiredViewAsType(source, R.id.m_commit_ll, "field 'mCommitLl'", LinearLayout.class);
        target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_money_tv, "field 'mMoneyTv'", TextView.class);
        target.mCashTv = Utils.findRequiredViewAsType(source, R.id.m_cash_tv, "field 'mCashTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.m_last_iv, "field 'mLastIv' and method 'onViewClicked'");
        target.mLastIv = Utils.castView(view, R.id.m_last_iv, "field 'mLastIv'", ImageView.class);
        lastIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_date_tv, "field 'mDateTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.m_next_iv, "field 'mNextIv' and method 'onViewClicked'");
        target.mNextIv = Utils.castView(view, R.id.m_next_iv, "field 'mNextIv'", ImageView.class);
        nextIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);

        view = Utils.findRequiredView(source, R.id.m_down_iv, "field 'mDownIv' and method 'onViewClicked'");
        target.mDownIv = Utils.castView(view, R.id.m_down_iv, "field 'mDownIv'", ImageView.class);
        downIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.m_day_tv, "field 'mDayTv'", TextView.class);
        target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.m_order_lv, "field 'mOrderLv'", ListViewForScrollView.class);

        // Bound for clicks only: the activity keeps no field for this view, so only the listener
        // and the saved reference exist.
        view = Utils.findRequiredView(source, R.id.m_cash_out_tv, "method 'onViewClicked'");
        cashOutTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_add_ll, "method 'onViewClicked'");
        addLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_record_ll, "method 'onViewClicked'");
        recordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's views are cleared.
        ExpertActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of touching references that are already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRootCl = null;
        target.mExpertLl = null;
        target.mChangeLl = null;
        target.mVerifyLl = null;
        target.mCommitLl = null;
        target.mEvaStar = null;
        target.mMoneyTv = null;
        target.mCashTv = null;
        target.mLastIv = null;
        target.mDateTv = null;
        target.mNextIv = null;
        target.calendar = null;
        target.mDownIv = null;
        target.mDayTv = null;
        target.mOrderLv = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        mBackIvView.setOnClickListener(null);
        mBackIvView = null;
        changeLlView.setOnClickListener(null);
        changeLlView = null;
        verifyLlView.setOnClickListener(null);
        verifyLlView = null;
        lastIvView.setOnClickListener(null);
        lastIvView = null;
        nextIvView.setOnClickListener(null);
        nextIvView = null;
        downIvView.setOnClickListener(null);
        downIvView = null;
        cashOutTvView.setOnClickListener(null);
        cashOutTvView = null;
        addLlView.setOnClickListener(null);
        addLlView = null;
        recordLlView.setOnClickListener(null);
        recordLlView = null;
    }
}
