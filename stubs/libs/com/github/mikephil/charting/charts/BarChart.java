/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Vertical bars (stacked when entries carry several values) over a left y axis and an x axis. */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private int mMaxVisibleValueCount = 100;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Values are written on the bars only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Lets the x range end at the outer bars' edges instead of half a step beyond them. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            drawNoData(canvas);
            return;
        }
        List<IBarDataSet> sets = mData.getDataSets();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        TreeSet<Float> xs = new TreeSet<>();
        float minY = 0f;
        float maxY = 0f;
        int entryCount = 0;
        for (IBarDataSet set : sets) {
            String[] stack = set.getStackLabels();
            if (set.getStackSize() > 1 && stack.length > 0) {
                for (int k = 0; k < set.getStackSize(); k++) {
                    labels.add(stack[k % stack.length]);
                    colors.add(set.getColor(k));
                }
            } else if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getFill(0) != null ? set.getFill(0).getStartColor() : set.getColor(0));
            }
            for (BarEntry e : set.getValues()) {
                xs.add(e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                entryCount++;
            }
        }
        RectF content = drawLegend(canvas, labels, colors, contentRect());
        if (xs.isEmpty()) {
            drawNoData(canvas);
            return;
        }

        // y range and its labels, on a round step
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : minY;
        float top = Math.max(maxY, yMin) + (Math.max(maxY, yMin) - yMin) * mAxisLeft.getSpaceTop() / 100f;
        if (top <= yMin) {
            top = yMin + 1f;
        }
        int count = mAxisLeft.getLabelCount();
        float step = (top - yMin) / (count - 1);
        if (!mAxisLeft.isForceLabelsEnabled()) {
            step = roundStep(step);
            count = (int) Math.ceil((top - yMin) / step - 0.001f) + 1;
        }
        final float yMax = yMin + step * (count - 1);

        Paint.FontMetrics fm;
        float labelWidth = 0f;
        if (mAxisLeft.isEnabled()) {
            setAxisText(mAxisLeft.getTypeface(), mAxisLeft.getTextSize(), mAxisLeft.getTextColor());
            for (int i = 0; i < count; i++) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(yMin + i * step)));
            }
            content.left += labelWidth + dp(6f);
        }
        if (mAxisRight.isEnabled()) {
            content.right -= labelWidth + dp(6f);
        }
        setAxisText(mXAxis.getTypeface(), mXAxis.getTextSize(), mXAxis.getTextColor());
        fm = mTextPaint.getFontMetrics();
        float xLabelHeight = fm.descent - fm.ascent + dp(4f);
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (mXAxis.isEnabled()) {
            if (xOnTop) {
                content.top += xLabelHeight;
            } else {
                content.bottom -= xLabelHeight;
            }
        }
        // leave room above the top for its axis label and value labels
        content.top += dp(8f);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        float barWidth = mData.getBarWidth();
        float half = mFitBars ? barWidth / 2f : 0.5f;
        float xMin = xs.first() - half;
        float xMax = xs.last() + half;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }

        // y grid lines and labels
        mPaint.setStrokeWidth(dp(0.7f));
        setAxisText(mAxisLeft.getTypeface(), mAxisLeft.getTextSize(), mAxisLeft.getTextColor());
        fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float v = yMin + i * step;
            float y = yPos(v, yMin, yMax, content);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(225, 225, 225));
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            String text = mAxisLeft.getFormattedLabel(v);
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, content.left - dp(4f), baseline, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, content.right + dp(4f), baseline, mTextPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }

        // x labels (every step-th x value, so at most labelCount of them)
        if (mXAxis.isEnabled()) {
            setAxisText(mXAxis.getTypeface(), mXAxis.getTextSize(), mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            fm = mTextPaint.getFontMetrics();
            int every = (int) Math.ceil(xs.size() / (double) mXAxis.getLabelCount());
            int index = 0;
            for (Float x : xs) {
                if (index++ % Math.max(1, every) != 0) {
                    continue;
                }
                float px = xPos(x, xMin, xMax, content);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.rgb(225, 225, 225));
                    canvas.drawLine(px, content.top, px, content.bottom, mPaint);
                }
                float baseline = xOnTop ? content.top - dp(2f) - fm.descent : content.bottom + dp(2f) - fm.ascent;
                canvas.drawText(mXAxis.getFormattedLabel(x), px, baseline, mTextPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                float y = xOnTop ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }

        // bars, then their values
        ValueFormatter formatter = mData.getValueFormatter();
        boolean wholeStack = formatter instanceof StackedValueFormatter
                && ((StackedValueFormatter) formatter).isDrawWholeStack();
        boolean drawValues = entryCount < mMaxVisibleValueCount && mPhaseY > 0f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(mData.getValueTypeface());
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        fm = mTextPaint.getFontMetrics();
        float base = Math.max(yMin, 0f);
        for (IBarDataSet set : sets) {
            List<BarEntry> entries = set.getValues();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = xPos(e.getX() - barWidth / 2f, xMin, xMax, content);
                float right = xPos(e.getX() + barWidth / 2f, xMin, xMax, content);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(235, 235, 235));
                    canvas.drawRect(left, content.top, right, content.bottom, mPaint);
                }
                float[] vals = e.getYVals();
                if (vals != null) {
                    float acc = base;
                    for (int k = 0; k < vals.length; k++) {
                        float bottomPx = yPos(acc * mPhaseY, yMin, yMax, content);
                        float topPx = yPos((acc + vals[k]) * mPhaseY, yMin, yMax, content);
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, topPx, right, bottomPx, mPaint);
                        if (drawValues && !wholeStack && vals[k] != 0f) {
                            canvas.drawText(formatter.getFormattedValue(vals[k]), (left + right) / 2f,
                                    (topPx + bottomPx) / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
                        }
                        acc += vals[k];
                    }
                    if (drawValues && wholeStack) {
                        float topPx = yPos(acc * mPhaseY, yMin, yMax, content);
                        canvas.drawText(formatter.getFormattedValue(e.getY()), (left + right) / 2f,
                                topPx - dp(3f) - fm.descent, mTextPaint);
                    }
                } else {
                    RectF bar = new RectF(left, yPos(e.getY() * mPhaseY, yMin, yMax, content), right,
                            yPos(base, yMin, yMax, content));
                    Fill fill = set.getFill(i);
                    if (fill != null) {
                        fill.fillRect(canvas, mPaint, bar);
                    } else {
                        mPaint.setColor(set.getColor(i));
                        canvas.drawRect(bar, mPaint);
                    }
                    if (drawValues) {
                        float y = mDrawValueAboveBar ? bar.top - dp(3f) - fm.descent : bar.top + dp(3f) - fm.ascent;
                        canvas.drawText(formatter.getFormattedValue(e.getY()), bar.centerX(), y, mTextPaint);
                    }
                }
            }
        }
        drawDescription(canvas);
    }

    private void setAxisText(android.graphics.Typeface tf, float size, int color) {
        mTextPaint.setTypeface(tf);
        mTextPaint.setTextSize(dp(size));
        mTextPaint.setColor(color);
    }

    /** 1, 2, 2.5 or 5 times a power of ten, not smaller than the given step. */
    private static float roundStep(float raw) {
        if (raw <= 0f) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 2.5 ? 2.5 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private static float xPos(float x, float xMin, float xMax, RectF content) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private static float yPos(float y, float yMin, float yMax, RectF content) {
        float v = Math.max(yMin, Math.min(yMax, y));
        return content.bottom - (v - yMin) / (yMax - yMin) * content.height();
    }
}
