/*
 * Connects a ChartWeekFragment to its inflated layout. The constructor looks up seven required
 * views by id and stores them in the fragment's fields. It then attaches click listeners to three
 * layouts, each forwarding the clicked view to the fragment's single onViewClicked method. The
 * three clicked views are held here rather than on the fragment so that unbind() can detach their
 * listeners. The binding can be released once: after unbind() the target is null, and a second
 * call throws.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tellator.edu.R;

public class ChartWeekFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(). A null value marks a binding that has
     * already been released.
     */
    private ChartWeekFragment target;
    private View view7f090243;
    private View view7f0901b2;
    private View view7f090328;

    public ChartWeekFragment_ViewBinding(final ChartWeekFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view has another type. A layout missing any of these ids therefore fails at bind time
        // rather than on first use.
        target.mRateTv = Utils.findRequiredViewAsType(source, R.id.m_rate_tv, "field 'mRateTv'", TextView.class);
        target.rateChart = Utils.findRequiredViewAsType(source, R.id.rate_chart, "field 'rateChart'", BarChart.class);
        target.xscoreChart = Utils.findRequiredViewAsType(source, R.id.xscore_chart, "field 'xscoreChart'", BarChart.class);
        target.sscoreChart = Utils.findRequiredViewAsType(source, R.id.sscore_chart, "field 'sscoreChart'", BarChart.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.m_link_ll, "method 'onViewClicked'");
        view7f090243 = view;
        // The debouncing listener drops clicks that land before it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_circle_ll, "method 'onViewClicked'");
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onViewClicked'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChartWeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind() fail at the check above
        // instead of nulling the fields a second time.
        this.target = null;

        target.mRateTv = null;
        target.rateChart = null;
        target.xscoreChart = null;
        target.sscoreChart = null;
        target.mBottomLl = null;
        target.mQrIv = null;
        target.layout = null;

        // Listeners are removed as well as fields nulled, because each anonymous listener captures
        // target and would otherwise keep the fragment reachable from its views.
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
    }
}
