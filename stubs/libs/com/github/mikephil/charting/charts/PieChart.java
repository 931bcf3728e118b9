/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A pie or donut: one slice per entry, each with its label and value, and a legend. */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Values are shown as percent of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * Empty in this stub, so no center text is ever drawn; MPAndroidChart draws the center text
     * when this is on.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * Ignored in this stub; MPAndroidChart uses this typeface for the center text.
     */
    public void setCenterTextTypeface(Typeface tf) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * Empty here, so the pie never turns by touch; in MPAndroidChart this lets the user rotate the
     * chart by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub, which has no drag rotation; MPAndroidChart uses the coefficient to
     * slow the spin after a fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            drawNoData(canvas);
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float total = 0f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            total += Math.abs(e.getValue());
            if (e.getLabel() != null && e.getLabel().length() > 0) {
                labels.add(e.getLabel());
                colors.add(set.getColor(i));
            }
        }
        RectF content = drawLegend(canvas, labels, colors, contentRect());
        if (total <= 0f) {
            drawNoData(canvas);
            return;
        }
        float radius = Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.FILL);
        float[] starts = new float[entries.size()];
        float[] sweeps = new float[entries.size()];
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            starts[i] = angle;
            sweeps[i] = Math.abs(entries.get(i).getValue()) / total * 360f * mPhaseY;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweeps[i], true, mPaint);
            angle += sweeps[i];
        }
        if (set.getSliceSpace() > 0f && entries.size() > 1) {
            mPaint.setColor(mDrawHole ? mHoleColor : Color.WHITE);
            mPaint.setStrokeWidth(dp(set.getSliceSpace()));
            for (float start : starts) {
                double rad = Math.toRadians(start);
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), mPaint);
            }
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }

        // label and value in the middle of each slice's ring
        ValueFormatter formatter = mData.getValueFormatter();
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.65f;
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mData.getValueTextColor());
        valuePaint.setTextSize(dp(mData.getValueTextSize()));
        valuePaint.setTypeface(mData.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mEntryLabelColor);
        mTextPaint.setTextSize(dp(mEntryLabelTextSize));
        mTextPaint.setTypeface(mEntryLabelTypeface);
        for (int i = 0; i < entries.size() && mPhaseY > 0f; i++) {
            PieEntry e = entries.get(i);
            if (e.getValue() == 0f) {
                continue;
            }
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float x = cx + labelRadius * (float) Math.cos(mid);
            float y = cy + labelRadius * (float) Math.sin(mid);
            float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = formatter.getFormattedValue(value);
            if (e.getLabel() != null && e.getLabel().length() > 0) {
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
                canvas.drawText(text, x, y + valuePaint.getTextSize() * 1.1f, valuePaint);
            } else {
                canvas.drawText(text, x, y + valuePaint.getTextSize() / 2f, valuePaint);
            }
        }
        drawDescription(canvas);
    }
}
