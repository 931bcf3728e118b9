// Stand-in for the MagicIndicator library (not served by any registry): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/** A rounded line of fixed width (MODE_EXACTLY) at the bottom, centred under the current tab. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;
    private ViewGroup mTitleContainer;
    private int mPosition;
    private float mPositionOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The mode is ignored, so the line always has mLineWidth as in MODE_EXACTLY; MagicIndicator's
     * class also offers widths that match the tab or its content.
     */
    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void setTitleContainer(ViewGroup titleContainer) {
        mTitleContainer = titleContainer;
        if (mTitleContainer != null) {
            // Tabs get their places only at layout; draw again then.
            mTitleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    invalidate();
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    private float centreOf(int index) {
        View tab = mTitleContainer.getChildAt(index);
        return mTitleContainer.getLeft() + (tab.getLeft() + tab.getRight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleContainer == null || mTitleContainer.getChildCount() == 0) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        int current = Math.max(0, Math.min(mPosition, count - 1));
        int next = Math.min(current + 1, count - 1);
        float from = centreOf(current);
        float to = centreOf(next);
        float half = mLineWidth / 2;
        float left = from - half + (to - from) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = from + half + (to - from) * mEndInterpolator.getInterpolation(mPositionOffset);
        mRect.set(left, getHeight() - mLineHeight, right, getHeight());
        // The colour is that of the current tab only and jumps when the page changes, where
        // MagicIndicator's class blends the current and next tabs' colours by the scroll offset.
        mPaint.setColor(mColors == null || mColors.isEmpty() ? 0xFFFFFFFF : mColors.get(current % mColors.size()));
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
