// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private ImageView mLeftIcon;
    private TextView mMiddleTitle;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds only a left icon, a centre title and a right icon in code, with fixed sizes and
     * colours. TUIKit's TitleBarLayout inflates its own layout, which also holds left and right
     * text titles.
     */
    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setScaleType(ImageView.ScaleType.CENTER);
        addView(mLeftIcon, new LayoutParams(size, size));
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setGravity(Gravity.CENTER);
        mMiddleTitle.setTextSize(17);
        mMiddleTitle.setTextColor(Color.BLACK);
        mMiddleTitle.setSingleLine(true);
        addView(mMiddleTitle, new LayoutParams(0, size, 1));
        mRightIcon = new ImageView(context);
        mRightIcon.setScaleType(ImageView.ScaleType.CENTER);
        addView(mRightIcon, new LayoutParams(size, size));
    }

    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    public TextView getMiddleTitle() {
        return mMiddleTitle;
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }
}
