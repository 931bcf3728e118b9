/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.utils;

/**
 * Drops x and y, which MPAndroidChart keeps as public fields.
 */
public class MPPointF {
    public MPPointF(float x, float y) {
    }
}
