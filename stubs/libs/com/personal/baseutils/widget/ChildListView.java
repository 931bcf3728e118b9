// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView nested in a list row: shows all its rows at full height. */
public class ChildListView extends ListView {

    public ChildListView(Context context) {
        super(context);
    }

    public ChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes the view measure itself at the height of all its content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
