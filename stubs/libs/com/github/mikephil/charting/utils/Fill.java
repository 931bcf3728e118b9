/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** A bar fill: one colour, or a vertical gradient from startColor (top) to endColor (bottom). */
public class Fill {
    private final int mStartColor;
    private final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public void fillRect(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(mStartColor);
        if (mStartColor != mEndColor) {
            paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                    mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(rect, paint);
        paint.setShader(null);
    }
}
