/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

/** One decimal, plus " %" when the pie chart shows percent values. */
public class PercentFormatter extends ValueFormatter {
    private final PieChart mChart;

    public PercentFormatter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = new DecimalFormat("0.0").format(value);
        return mChart != null && mChart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
