/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.components;

/** The chart's description text (empty here, so nothing is drawn unless text is set). */
public class Description extends ComponentBase {
    /**
     * MPAndroidChart's default is "Description Label".
     */
    public String text = "";
}
