// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.personal.baseutils.widget.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/** Vertical picker wheel: visibleItems rows of the adapter, the current item in the middle between two lines. */
public class WheelView extends ViewGroup {
    private static final int SNAP_MS = 200;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    private AbstractWheelTextAdapter1 mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private int mItemHeight;
    /** Pixels the rows are moved down from their resting place (up when negative). */
    private int mOffset;
    private final SparseArray<View> mShown = new SparseArray<View>();
    private final List<View> mRecycled = new ArrayList<View>();
    private final List<OnWheelChangedListener> mChangedListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollListeners = new ArrayList<OnWheelScrollListener>();

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFling;
    private float mLastY;
    private int mLastScrollerY;
    private boolean mScrolling;
    private boolean mSnapping;
    private final Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mMinFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelTextAdapter1 adapter) {
        mAdapter = adapter;
        removeAllViews();
        mShown.clear();
        mRecycled.clear();
        mScroller.forceFinished(true);
        mOffset = 0;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, itemsCount() - 1));
        updateItems();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (itemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, itemsCount() - 1));
        mScroller.forceFinished(true);
        mOffset = 0;
        changeCurrent(index);
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangedListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollListeners.add(listener);
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Rows are rebuilt first, so listeners that restyle the adapter's text views see them.
        updateItems();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangedListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /** Keeps child views for the rows around the current item, reusing the ones that left. */
    private void updateItems() {
        int count = itemsCount();
        int half = mVisibleItems / 2 + 1;
        int first = Math.max(0, mCurrentItem - half);
        int last = Math.min(count - 1, mCurrentItem + half);
        for (int i = mShown.size() - 1; i >= 0; i--) {
            int index = mShown.keyAt(i);
            if (index < first || index > last) {
                View view = mShown.valueAt(i);
                removeViewInLayout(view);
                mRecycled.add(view);
                mShown.removeAt(i);
            }
        }
        for (int index = first; index <= last; index++) {
            if (mShown.get(index) == null) {
                View convert = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
                View view = mAdapter.getItem(index, convert, this);
                if (view == null) {
                    continue;
                }
                LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(view, -1, params, true);
                mShown.put(index, view);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        mItemHeight = itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
        int wanted = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centre = (b - t) / 2;
        for (int i = 0; i < mShown.size(); i++) {
            int top = centre - mItemHeight / 2 + (mShown.keyAt(i) - mCurrentItem) * mItemHeight + mOffset;
            mShown.valueAt(i).layout(getPaddingLeft(), top, r - l - getPaddingRight(), top + mItemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float centre = getHeight() / 2f;
        canvas.drawLine(0, centre - mItemHeight / 2f, getWidth(), centre - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centre + mItemHeight / 2f, getWidth(), centre + mItemHeight / 2f, mLinePaint);
    }

    /** Moves the rows by dy pixels; returns false when an end of the list stopped the move. */
    private boolean scrollBy(int dy) {
        if (mItemHeight <= 0 || itemsCount() == 0) {
            return false;
        }
        mOffset += dy;
        int shift = mOffset / mItemHeight;
        int rest = mOffset % mItemHeight;
        if (Math.abs(rest) > mItemHeight / 2) {
            shift += rest > 0 ? 1 : -1;
        }
        int target = Math.max(0, Math.min(mCurrentItem - shift, itemsCount() - 1));
        mOffset -= (mCurrentItem - target) * mItemHeight;
        boolean free = true;
        int limit = mItemHeight / 2;
        if (target == 0 && mOffset > limit) {
            mOffset = limit;
            free = false;
        } else if (target == itemsCount() - 1 && mOffset < -limit) {
            mOffset = -limit;
            free = false;
        }
        changeCurrent(target);
        requestLayout();
        invalidate();
        return free;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Rows are not interactive: the wheel takes every gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSnapping = false;
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - mLastY);
                if (dy != 0) {
                    startScrolling();
                    scrollBy(dy);
                    mLastY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mScrolling && Math.abs(velocity) > mMinFling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void snap() {
        if (Math.abs(mOffset) > 1) {
            mSnapping = true;
            mLastScrollerY = 0;
            mScroller.startScroll(0, 0, 0, -mOffset, SNAP_MS);
            postInvalidateOnAnimation();
        } else {
            mOffset = 0;
            requestLayout();
            finishScrolling();
        }
    }

    private void finishScrolling() {
        mSnapping = false;
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            boolean free = scrollBy(y - mLastScrollerY);
            mLastScrollerY = y;
            if (!free && !mSnapping) {
                mScroller.forceFinished(true);
            } else if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (mSnapping) {
            mOffset = 0;
            requestLayout();
            finishScrolling();
        } else {
            snap();
        }
    }
}
