// Stand-in for the loopeer shadow library (not served by any registry): only the members the app calls.
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout raised by a small elevation, so the system draws a soft shadow around it. */
public class ShadowView extends FrameLayout {

    /**
     * Ignores the library's shadow attributes and uses system elevation instead.
     */
    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getElevation() == 0) {
            setElevation(4 * getResources().getDisplayMetrics().density);
        }
    }
}
