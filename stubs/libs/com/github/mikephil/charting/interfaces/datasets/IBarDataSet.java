/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/** What a bar chart reads from one of its data sets. */
public interface IBarDataSet {
    List<BarEntry> getValues();

    String getLabel();

    int getColor(int index);

    /** The fill for bar index, or null to use getColor. */
    Fill getFill(int index);

    int getStackSize();

    String[] getStackLabels();
}
