/*
 * Shows a centred confirmation window with a message and two buttons whose labels and listeners
 * the caller sets before show(). onCreate copies the message and labels into the views once. Any
 * tap first dismisses the window and then calls the listener for that button. The negative
 * listener is optional. The positive one is called without a check, so it must be set before the
 * confirm button can be tapped.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.utils.Utils;

/** 确认窗口：一段提示和“取消”“确定”两个按钮；“取消”的监听可以为 null，此时只关闭窗口 */
public class ConfirmDialog extends Dialog {
    Context context;
    @BindView(R.id.m_msg_tv)
    TextView mMsgTv;
    @BindView(R.id.m_cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.m_sure_tv)
    TextView mSureTv;

    String message;
    /**
     * Default labels, kept when setNegativeButton or setPositiveButton is never called.
     */
    String negativeText = "取消";
    String positiveText = "确定";
    View.OnClickListener negativeListener;
    View.OnClickListener positiveListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    /** textColor and background: both callers pass 0, the layout's own. */
    public void setPositiveButton(String text, int textColor, int background, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // Width is the screen width less 60dp converted with dip2px; height wraps the message.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);

        mMsgTv.setText(message);
        mCancelTv.setText(negativeText);
        mSureTv.setText(positiveText);
    }

    @OnClick({R.id.m_cancel_tv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        // Dismisses before dispatching, so the window is already closing when a listener runs.
        dismiss();
        switch (view.getId()) {
            case R.id.m_cancel_tv:
                if (negativeListener != null) negativeListener.onClick(view);
                break;
            case R.id.m_sure_tv:
                positiveListener.onClick(view);
                break;
        }
    }
}
