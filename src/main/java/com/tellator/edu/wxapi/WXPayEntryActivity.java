/*
 * Activity that WeChat opens with a payment result. onCreate or onNewIntent hands the intent to
 * the SDK, which calls onResp, and onResp turns the outcome into a Pay event on RxBus before
 * closing the screen. Requests coming from WeChat are ignored.
 */
package com.tellator.edu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat brings the result of AppPay's PayReq here (the SDK calls <package>.wxapi.WXPayEntryActivity):
 * posted like the Alipay result, pay_success for errCode 0, otherwise pay_fail.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without a handled intent the screen would stay open and blank, so it closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.get().post(RxBusAction.Pay, new PayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? EventAction.pay_success : EventAction.pay_fail));
        }
        finish();
    }
}
