/*
 * Starts an in-app payment through Alipay or WeChat Pay for courses, VIP memberships and paid
 * questions. pay chooses a server request by its type code, and each request's success callback
 * posts a PayEvent of type oderinfo with the returned order ids. The callback then hands the
 * server's payinfo either to the Alipay PayTask on a background thread or to the WeChat API as a
 * PayReq. Alipay results come back through mHandler, which posts pay_success or pay_fail on the
 * Pay tag. The fields set by pay and the shared req belong to one AppPay instance.
 */
package com.tellator.edu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.AuthResult;
import com.alipay.sdk.pay.PayResult;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.PayInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class AppPay {
    private Context context;
    private String orderId;
    private float money;
    int type;
    private IWXAPI msgApi;
    PayReq req;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs AppPay, and that thread therefore needs a Looper; Alipay results and their
     * toasts are handled there rather than on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 comes from isAlipay with the map returned by payV2; only the status
                // string "9000" counts as success, and any other status, including a missing one,
                // posts pay_fail.
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show(context, "支付成功");
                        RxBus.get().post(RxBusAction.Pay, new PayEvent(EventAction.pay_success));
                    } else {
                        RxBus.get().post(RxBusAction.Pay, new PayEvent(EventAction.pay_fail));
                    }
                    break;
                case 2:
                    // Success needs both status "9000" and result code "200"; the auth code is
                    // shown either way.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.show(context, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        ToastUtil.show(context, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
            }
        }
    };

    public AppPay(Context context) {
        this.context = context;
        req = new PayReq();
        // There is one WeChat API object and one PayReq per AppPay, and genPayReq refills req for
        // every WeChat payment.
        msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * The type picks both channel and endpoint: 1 and 2 pay a course by WeChat and Alipay with s
     * as the course id, and 3 and 4 pay a VIP plan with s as its type. 5 and 6 go to doAskPay and
     * 7 and 8 go to doAskPay2, with s as JSON whose code field picks the channel. For example,
     * pay(9.9f, "12", 2) sends course_id "12", price "9.9" and code "alipay". money is used only
     * by types 1 to 4, and any other type does nothing.
     */
    public void pay(float money, String s, int type) {
        this.money = money;
        this.orderId = s;
        this.type = type;
        Log.e("====money===", money + "");
        ParamInfo paramInfo = new ParamInfo();
        if (type == 1) {
            paramInfo.course_id = s;
            paramInfo.price = money + "";
            paramInfo.code = "wxpay";
            doCousrsePay(paramInfo);
        } else if (type == 2) {
            paramInfo.course_id = s;
            paramInfo.price = money + "";
            paramInfo.code = "alipay";
            doCousrsePay(paramInfo);
        } else if (type == 3) {
            paramInfo.type = s;
            paramInfo.price = money + "";
            paramInfo.code = "wxpay";
            doVipPay(paramInfo);
        } else if (type == 4) {
            paramInfo.type = s;
            paramInfo.price = money + "";
            paramInfo.code = "alipay";
            doVipPay(paramInfo);
        } else if (type == 5) {
            doAskPay(s);
        } else if (type == 6) {
            doAskPay(s);
        } else if (type == 7) {
            doAskPay2(s);
        }else if (type == 8) {
            doAskPay2(s);
        }
    }

    /**
     * 支付1v1付费问大的费用
     */
    private void doAskPay2(String s) {
        // s must be JSON that Gson maps to ParamInfo; its code decides the channel after the
        // server replies, while Utils.getParamInfo builds what is sent to requestPayAsk2.
        Gson gson = new Gson();
        ParamInfo param = gson.fromJson(s, ParamInfo.class);
        ParamInfo paramInfo = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestPayAsk2(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // The order and appointment ids are posted before payment begins, so subscribers
                // learn the order even if the payment later fails or is abandoned.
                PayEvent event = new PayEvent(EventAction.oderinfo);
                event.order_id = data.order_id;
                event.yuyue_id = data.yuyue_id;
                RxBus.get().post(RxBusAction.Pay, event);
                if (param.code.equals("alipay")) {
                    AppPay.this.isAlipay(data.payinfo);
                } else {
                    PayInfo payInfo = new Gson().fromJson(data.payinfo, PayInfo.class);
                    genPayReq(payInfo);
                }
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

    /**
     * 支付1v1付费问大的费用
     */
    private void doAskPay(String s) {
        // Follows the same flow as doAskPay2 but sends the request to requestPayAsk.
        Gson gson = new Gson();
        ParamInfo param = gson.fromJson(s, ParamInfo.class);
        ParamInfo paramInfo = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestPayAsk(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                PayEvent event = new PayEvent(EventAction.oderinfo);
                event.order_id = data.order_id;
                event.yuyue_id = data.yuyue_id;
                RxBus.get().post(RxBusAction.Pay, event);
                if (param.code.equals("alipay")) {
                    AppPay.this.isAlipay(data.payinfo);
                } else {
                    PayInfo payInfo = new Gson().fromJson(data.payinfo, PayInfo.class);
                    genPayReq(payInfo);
                }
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


    /**
     * 支付VIP的费用
     */
    private void doVipPay(ParamInfo paramInfo) {
        ParamInfo param = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestVipPay(param), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                PayEvent event = new PayEvent(EventAction.oderinfo);
                event.order_id = data.order_id;
                // VIP replies carry need_addr instead of yuyue_id; a network failure posts
                // pay_fail, while a server refusal in onDefeat only shows its message.
                event.need_addr = data.need_addr;
                RxBus.get().post(RxBusAction.Pay, event);
                if (paramInfo.code.equals("alipay")) {
                    AppPay.this.isAlipay(data.payinfo);
                } else {
                    PayInfo payInfo = new Gson().fromJson(data.payinfo, PayInfo.class);
                    genPayReq(payInfo);
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFailure(String error) {
                RxBus.get().post(RxBusAction.Pay, new PayEvent(EventAction.pay_fail));
            }
        });
    }

    /**
     * 支付单独购买课程的费用
     */
    private void doCousrsePay(ParamInfo paramInfo) {
        ParamInfo paramInfo2 = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestPay(paramInfo2), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                PayEvent event = new PayEvent(EventAction.oderinfo);
                event.order_id = data.order_id;
                event.need_addr = data.need_addr;
                RxBus.get().post(RxBusAction.Pay, event);
                // When the server reports is_payed as "1", no payment client is launched, and
                // pay_success follows directly after the oderinfo event.
                if (data.is_payed.equals("1")) {
                    RxBus.get().post(RxBusAction.Pay, new PayEvent(EventAction.pay_success));
                } else if (paramInfo.code.equals("alipay")) {
                    AppPay.this.isAlipay(data.payinfo);
                } else {
                    PayInfo payInfo = new Gson().fromJson(data.payinfo, PayInfo.class);
                    genPayReq(payInfo);
                }
            }


            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFailure(String error) {
                RxBus.get().post(RxBusAction.Pay, new PayEvent(EventAction.pay_fail));
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread and passes the result
     * map to mHandler as what 1; context must be an Activity, because PayTask is built from a cast
     * of it.
     */
    public void isAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void genPayReq(PayInfo prepayId) {
        req.appId = prepayId.appid;
        req.partnerId = prepayId.partnerid;
        req.prepayId = prepayId.prepayid;
        req.nonceStr = prepayId.noncestr;
        // This is the fixed package value the WeChat SDK expects for app payments; the other
        // fields come straight from the server's payinfo JSON.
        req.packageValue = "Sign=WXPay";
        req.timeStamp = prepayId.timestamp.toString();
        req.sign = prepayId.sign;
        sendPayReq(prepayId);
    }

    private void sendPayReq(PayInfo payReq) {
        // The app id from the server's payinfo is registered right before each request is sent.
        msgApi .registerApp(payReq.appid);
        msgApi.sendReq(req);
    }

    /**
     * Single-method callback that reports whether a payment succeeded.
     */
    public interface OnPayListener {
        void onFinish(boolean isPaySuccess);
    }
}
