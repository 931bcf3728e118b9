/*
 * Confirmation dialog whose confirm button sends the common request fields to the
 * expert-verification endpoint through HttpRequestUtil, while cancel just closes it. The caller
 * must set a listener before the user can confirm, because success reports to it with the text
 * "verify" and then dismisses. A server refusal only shows the server's message and leaves the
 * dialog open.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/** 专家认证：确认后提交认证申请，成功时回调，由调用方刷新专家信息 */
public class VerifyDialog extends Dialog {
    Context context;
    OnCallBackListener onCallBackListener;

    public VerifyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify);
        // Binding has to follow setContentView because the views are looked up in the window.
        ButterKnife.bind(this);
        // The width is the screen width less 60dp, a 30dp margin on each side; at density 3 that
        // takes 180px off the screen width. The height follows the content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.m_cancel_tv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancel_tv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                requestExpertVerify();
                break;
        }
    }

    private void requestExpertVerify() {
        // Only the shared fields (token, client, province, WeChat ids) are sent; nothing else is
        // put in the body.
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExpertVerify(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtil.show(context, "认证申请已提交");
                onCallBackListener.onChoice("verify");
                dismiss();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
