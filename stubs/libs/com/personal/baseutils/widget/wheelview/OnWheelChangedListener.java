// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.widget.wheelview;

/** Told each time the wheel's current item changes (while dragging, flinging or by setCurrentItem). */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
