/*
 * Text view that owns a rounded GradientDrawable with a 20dp corner radius and repaints it
 * whenever the fill or outline colour setter runs.
 */
package com.tellator.edu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A label with a rounded background: fill colour, 1dp outline colour and text colour are set in code. */
public class GradientView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int bgColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(20 * density);
        // A background given in the layout is kept at first, but either colour setter replaces it
        // with the rounded drawable.
        if (getBackground() == null) {
            setBackground(background);
        }
    }

    public void setBgColor(int color) {
        bgColor = color;
        update();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        update();
    }

    public void setContentColor(int color) {
        setTextColor(color);
    }

    private void update() {
        background.setColor(bgColor);
        // The outline is 1dp rounded to whole pixels. Both colours start transparent, so setting
        // only the fill leaves no visible outline.
        background.setStroke((int) (getResources().getDisplayMetrics().density + 0.5f), strokeColor);
        setBackground(background);
    }
}
