/*
 * Shows a bottom sheet with a title and one wheel of strings. The caller sets the title and items
 * with setInfos, registers a listener, and then shows the dialog, because onCreate reads both
 * fields only once. On confirm, the wheel's current index is checked against items before the
 * listener's onChoice receives the text and its index. The dialog closes either way. Closing
 * through the close icon never calls the listener.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnDownTimeListener;
import com.personal.baseutils.widget.wheelview.WheelView;

import java.util.Arrays;

/** 单列选择：标题加一个滚轮，确定时回传选中的文字和下标 */
public class ChooseDialog extends Dialog {
    Context context;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.wheel)
    WheelView wheel;

    String title;
    /**
     * Starts as an empty array so that onCreate and the bounds check still work if setInfos was
     * never called; the wheel is then empty.
     */
    String[] items = new String[0];
    OnDownTimeListener onDownTimeListener;

    /** Call before show(): onCreate builds the wheel from these items. */
    public void setInfos(String title, String[] items) {
        this.title = title;
        this.items = items;
    }

    public void setOnCallBackListener(OnDownTimeListener onDownTimeListener) {
        this.onDownTimeListener = onDownTimeListener;
    }

    public ChooseDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        // ButterKnife.bind must run after setContentView, because it looks the bound views up in
        // the window's content.
        ButterKnife.bind(this);
        // The window spans the full screen width, takes the height of its content, and is pinned
        // to the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        mTitleTv.setText(title);
        // The wheel opens on the first item. Arrays.asList returns a view backed by the array, so
        // the adapter shows the same strings the click handler indexes.
        new TextWheelAdapter(context, Arrays.asList(items), 0).attach(wheel, 0);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                int index = wheel.getCurrentItem();
                // Guards against an empty wheel or an index outside items. For example, index 0
                // with zero items skips the callback but still dismisses.
                if (index >= 0 && index < items.length) {
                    onDownTimeListener.onChoice(items[index], index);
                }
                dismiss();
                break;
        }
    }
}
