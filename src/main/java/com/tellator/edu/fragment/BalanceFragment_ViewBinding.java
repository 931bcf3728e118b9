/*
 * Assigns BalanceFragment's three bound views from the inflated layout and clears them in unbind.
 * No listeners are attached. unbind works once; a second call throws, because target is already
 * null.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceFragment_ViewBinding implements Unbinder {

    private BalanceFragment target;

    public BalanceFragment_ViewBinding(BalanceFragment target, View source) {

        this.target = target;

        target.mBalanceLv = Utils.findRequiredViewAsType(source, R.id.m_balance_lv, "field 'mBalanceLv'", ListView.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {


        final BalanceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any repeated unbind fail fast.
        this.target = null;


        target.mBalanceLv = null;
        target.mEmptyLl = null;
        target.refreshLayout = null;

    }

}
