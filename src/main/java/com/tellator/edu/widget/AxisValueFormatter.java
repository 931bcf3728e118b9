/*
 * Supplies the x-axis label text to an MPAndroidChart bar chart from a fixed array.
 */
package com.tellator.edu.widget;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** X-axis labels of a bar chart: bar i is labelled labels[i]. */
public class AxisValueFormatter extends ValueFormatter {

    private final String[] labels;

    public AxisValueFormatter(BarChart chart, String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Rounding maps a position such as 1.9999 to bar 2; positions outside the array, or with a
        // null label, get the empty text.
        int index = Math.round(value);
        if (labels == null || index < 0 || index >= labels.length || labels[index] == null) {
            return "";
        }
        return labels[index];
    }
}
