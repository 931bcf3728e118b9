/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour lists for data sets (this stand-in's own palettes). */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            0xFF7EC8E3, 0xFFFFB677, 0xFF9BD770, 0xFFF48FB1, 0xFFB39DDB};
    public static final int[] JOYFUL_COLORS = {
            0xFFFF7043, 0xFFFFCA28, 0xFF66BB6A, 0xFF29B6F6, 0xFFAB47BC};
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};
    public static final int[] LIBERTY_COLORS = {
            0xFF80CBC4, 0xFF4DB6AC, 0xFF26A69A, 0xFF00897B, 0xFF00695C};
    public static final int[] PASTEL_COLORS = {
            0xFFCE93D8, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082, 0xFFFFAB91};
    /** One colour per stacked score segment (audio, class, exam). */
    public static final int[] SCORE_COLORS = {
            0xFF4A90E2, 0xFFF5A623, 0xFF3CB371};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
