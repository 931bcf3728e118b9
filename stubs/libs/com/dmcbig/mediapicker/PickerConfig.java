/* Stand-in for the mediapicker library (com.dmcbig.mediapicker, not served by any registry): only the members the app calls. */
package com.dmcbig.mediapicker;

import android.app.Activity;

/** The picker's intent extras and codes. */
public class PickerConfig {
    /** int: what to list; only PICKER_IMAGE is supported. */
    public static final String SELECT_MODE = "select_mode";
    /** int: how many items may be chosen. */
    public static final String MAX_SELECT_COUNT = "max_select_count";
    /** ArrayList of entity.Media: the chosen items, in the result intent. */
    public static final String EXTRA_RESULT = "select_result";
    public static final int PICKER_IMAGE = 100;
    public static final int RESULT_CODE = Activity.RESULT_OK;
}
