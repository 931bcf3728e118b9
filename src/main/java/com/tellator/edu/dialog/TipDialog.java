/*
 * Shows a confirmation window whose message is chosen by type in onCreate, so type must be set
 * before show(). An unknown or null type leaves the layout's own text. Cancel only dismisses.
 * Confirm dismisses and then passes the same type to the listener, so one listener can serve
 * several kinds of confirmation. The listener must be set before confirm is tapped.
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
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.Utils;

/** 操作确认：提示文字由 type 决定，点“确定”时回调 type */
public class TipDialog extends Dialog {
    Context context;
    @BindView(R.id.m_msg_tv)
    TextView mMsgTv;

    String type;
    OnCallBackListener onCallBackListener;

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /** "wrong", "task", "notice", "order" or "note". */
    public void setType(String type) {
        this.type = type;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
        // Width is the screen width less 60dp; height wraps the message.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The literal is compared first, so a null type fails every test instead of throwing.
        if ("wrong".equals(type)) {
            mMsgTv.setText("确定将这道题移出错题本吗?");
        } else if ("task".equals(type)) {
            mMsgTv.setText("确定已完成该任务吗?");
        } else if ("notice".equals(type)) {
            mMsgTv.setText("确定结束本次计时吗?");
        } else if ("order".equals(type)) {
            mMsgTv.setText("确定取消该订单吗?");
        } else if ("note".equals(type)) {
            mMsgTv.setText("确定删除这条笔记吗?");
        }
    }

    @OnClick({R.id.m_cancel_tv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancel_tv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // Dismisses first, so the window is already closing when the listener starts its
                // action.
                dismiss();
                onCallBackListener.onChoice(type);
                break;
        }
    }
}
