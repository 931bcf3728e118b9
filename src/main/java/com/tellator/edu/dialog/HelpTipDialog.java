/*
 * Shows a small popup with a single tip line, sized to its content. setTip can change the text at
 * any time, because the text view is found in the constructor. Touches outside the popup are
 * allowed to close it.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;

/** 助力提示气泡，点外面关闭 */
public class HelpTipDialog extends PopupWindow {
    TextView mTipTv;

    public HelpTipDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_help_tip, null);
        mTipTv = view.findViewById(R.id.m_tip_tv);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // The transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    }

    public void setTip(String tip) {
        mTipTv.setText(tip);
    }
}
