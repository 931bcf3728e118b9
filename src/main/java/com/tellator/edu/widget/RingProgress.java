/*
 * Plain view that draws a closed 8dp ring in the theme colour, with no progress state of its own.
 */
package com.tellator.edu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;

/** The ring drawn around the countdown. */
public class RingProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingProgress(Context context) {
        this(context, null);
    }

    public RingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        // The radius subtracts the stroke so the ring fits inside. A 100px view at density 2 has a
        // 16px stroke and a radius of 42, so its outer edge meets the view's edge at 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - stroke) / 2, paint);
    }
}
