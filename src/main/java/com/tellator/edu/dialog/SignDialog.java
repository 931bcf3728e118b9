/*
 * Shows a bottom sheet with two check-in buttons. Each button sends a sign request through
 * HttpRequestUtil.httpRequest4, with type "getup" or "sleep". On success the sheet opens an
 * EvaSuccessDialog of type "sign" with the returned mark and closes itself. A result code of "202"
 * only shows a centred toast and leaves the sheet open.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data3;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;

/**
 * 签到打卡
 */
public class SignDialog extends Dialog {
    Context context;

    public SignDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sun_iv, R.id.m_sleep_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sun_iv:
                requestSign("getup");
                break;
            case R.id.m_sleep_iv:
                requestSign("sleep");
                break;
        }
    }

    /**
     * 签到打卡
     * type 类型，getup:早起打卡，sleep:早睡打卡
     */
    private void requestSign(String type) {
        ParamInfo info = new ParamInfo();
        info.type = type;
        // info carries only the type; the object that Utils.getParamInfo returns is the one sent
        // with requestSign.
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest4(NetWorkManager.getInstance().getRequest().requestSign(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // The payload is cast to Data3, and only its mark is used, handed to the success
                // dialog before this sheet is dismissed.
                Data3 data2 = (Data3) data.data;
                EvaSuccessDialog dialog = new EvaSuccessDialog(context);
                dialog.setType("sign");
                dialog.setMark(data2.mark);
                dialog.show();
                dismiss();
            }

            @Override
            public void onDefeat(String code, String msg) {
                // The code is compared as a string; any code other than "202" leaves the sheet
                // open with no message.
                if (code.equals("202")) {
                    Toast toast = Toast.makeText(context, "打卡成功", Toast.LENGTH_SHORT);
                    // CENTER with zero offsets places the toast in the middle of the screen
                    // instead of its default position.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
