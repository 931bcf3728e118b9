/*
 * Shows a full-width sheet at the bottom of the screen where the user types a friend's invite
 * code. The close button dismisses it. Confirming sends non-empty text to a listener the caller
 * supplies, then dismisses. ButterKnife fills mInputEt during onCreate, so the field is usable
 * only once the dialog has been created.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/**
 * 邀请码窗口
 */
public class InviteCodeDialog extends Dialog {

    Context context;
    /**
     * Receives the entered code. It must be set before confirm is tapped, because the confirm
     * branch calls it without a null check.
     */
    OnCallBackListener onCallBackListener;
    @BindView(R.id.m_input_et)
    EditText mInputEt;

    String inputStr;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public InviteCodeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        ButterKnife.bind(this);

        // Runs after setContentView, when the window has its content. The width fills the screen,
        // the height wraps the content, and the window sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                inputStr = mInputEt.getText().toString();
                // Empty input shows a prompt and leaves the dialog open, so the listener is only
                // ever called with text the helper treats as non-empty.
                if (Utils.isEmpty(inputStr)) {
                    ToastUtil.show(context, "请输入好友的邀请码!");
                } else {
                    // The listener runs before dismiss, so a caller can read the value while the
                    // dialog is still showing.
                    onCallBackListener.onChoice(inputStr);
                    dismiss();
                }
                break;
        }
    }

}
