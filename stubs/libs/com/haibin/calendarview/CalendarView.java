/* Stand-in for the CalendarView library (not served by any registry): only the members the app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (Sunday first) with today preselected: days carry the marks given to
 * setSchemeDate, a tap selects a day, scrollToPre/scrollToNext go a month back or on (a week in
 * week view), and setShowMonthView(false) shrinks it to the week of the selected day.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this, while the library does when a day
         * outside its range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Calendar mToday = Calendar.of(java.util.Calendar.getInstance());
    private Calendar mSelected = mToday;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private boolean mShowMonth = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Replaces all marks; keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        invalidate();
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    /** true: the whole month; false: only the week of the selected day. */
    public void setShowMonthView(boolean show) {
        if (mShowMonth != show) {
            mShowMonth = show;
            requestLayout();
            invalidate();
        }
    }

    private void move(int step) {
        java.util.Calendar c = mSelected.toJava();
        if (mShowMonth) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, step);
            Calendar first = Calendar.of(c);
            if (first.getYear() == mToday.getYear() && first.getMonth() == mToday.getMonth()) {
                first = mToday;
            }
            select(first, false);
        } else {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(Calendar.of(c), false);
        }
    }

    private void select(Calendar day, boolean isClick) {
        if (mSchemes.containsKey(day.toString())) {
            day = mSchemes.get(day.toString());
        }
        mSelected = day;
        requestLayout();
        invalidate();
        if (mListener != null) {
            mListener.onCalendarSelect(day, isClick);
        }
    }

    /** First day shown: the Sunday on or before the 1st of the month (or of the selected week). */
    private java.util.Calendar firstShown() {
        java.util.Calendar c = mSelected.toJava();
        if (mShowMonth) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    private int rows() {
        if (!mShowMonth) {
            return 1;
        }
        java.util.Calendar c = mSelected.toJava();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return (lead + days + 6) / 7;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (dp(32f) + rows() * dp(46f)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        float header = dp(32f);
        float rowHeight = dp(46f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(12f));
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cell * (i + 0.5f), top + header / 2f + dp(4f), mPaint);
        }
        java.util.Calendar c = firstShown();
        int rows = rows();
        for (int r = 0; r < rows; r++) {
            for (int col = 0; col < 7; col++) {
                Calendar day = Calendar.of(c);
                float cx = left + cell * (col + 0.5f);
                float cy = top + header + rowHeight * (r + 0.5f);
                boolean inMonth = day.getMonth() == mSelected.getMonth();
                boolean selected = day.equals(mSelected);
                Calendar scheme = mSchemes.get(day.toString());
                if (selected) {
                    mPaint.setColor(0xFF00C254);
                    canvas.drawCircle(cx, cy - dp(3f), Math.min(cell, rowHeight) * 0.4f, mPaint);
                }
                mPaint.setTextSize(dp(15f));
                mPaint.setColor(selected ? Color.WHITE : day.equals(mToday) ? 0xFF00C254
                        : inMonth || !mShowMonth ? Color.rgb(51, 51, 51) : Color.rgb(204, 204, 204));
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + dp(2f), mPaint);
                if (scheme != null) {
                    mPaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy + dp(12f), dp(2.5f), mPaint);
                    if (scheme.getScheme() != null && scheme.getScheme().length() > 0) {
                        mPaint.setTextSize(dp(9f));
                        canvas.drawText(scheme.getScheme(), cx + cell * 0.3f, cy - rowHeight * 0.25f, mPaint);
                    }
                }
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        // Only taps are handled: on release, the day under the finger-down point is selected. The
        // library can also swipe to another month, and this stub cannot.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float y = mDownY - getPaddingTop() - dp(32f);
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
            if (y < 0 || cell <= 0) {
                return true;
            }
            int row = (int) (y / dp(46f));
            int col = (int) ((mDownX - getPaddingLeft()) / cell);
            if (row < rows() && col >= 0 && col < 7) {
                java.util.Calendar c = firstShown();
                c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
                select(Calendar.of(c), true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
