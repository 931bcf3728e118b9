/*
 * Presents the login choices and turns a WeChat or Alipay sign-in into one server login. On start
 * it fetches the two agreement page URLs. WeChat goes from UMShareAPI platform info straight to
 * requestThirdLogin. Alipay chains requestAlipaySign, then isAlipay on a worker thread, then
 * mHandler on the main thread, then requestAlipayInfo, then requestThirdLogin. Both third-party
 * paths are blocked until the agreement checkbox is on. A successful login stores the token and
 * opens the next screen, and result code 105 sends the user on to bind a mobile number.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.AuthResult;
import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 描述：登录页面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.m_check_iv)
    ImageView mCheckIv;

    /**
     * Receives the Alipay result posted by isAlipay's worker thread. A Handler built with no
     * looper uses the looper of the thread that creates the activity, so handleMessage runs on the
     * main thread, where toasts and the next request can be started.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only isAlipay sends what 2, and any other value falls through and is ignored.
                case 2:
                    // msg.obj is the Map returned by payV2, wrapped here to read the status,
                    // result code and auth code.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为9000且result_code
                    // 为200则代表授权成功，其他状态码为失败
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.show(LoginActivity.this,
                                "授权成功");
                        // The auth code goes to the server as auth_token to get an Alipay user id.
                        // On the failure branch only a toast is shown and the flow ends there.
                        requestAlipayInfo(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.show(LoginActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
            }
        }
    };
    /**
     * Starts false and is flipped only by taps on m_check_iv. It gates only the WeChat and Alipay
     * entries; the verify, password and agreement links ignore it.
     */
    boolean isAgree = false;
    /**
     * Set in initView, so it is non-null before any WeChat tap can reach getPlatformInfo.
     */
    UMShareAPI mShareAPI;
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Map.get returns null for a missing key, so a reply without openid or unionid sends null
        // fields to requestThirdLogin.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ParamInfo params = new ParamInfo();
            params.openid = data.get("openid");
            params.unionid = data.get("unionid");
            params.type = "weixin";
            requestThirdLogin(params);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // getMessage may be null, in which case the text "null" is appended.
            Toast.makeText(LoginActivity.this, "微信登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mShareAPI = UMShareAPI.get(this);
        requestBase();
    }

    /**
     * Both stay null until requestBase succeeds, so an agreement link tapped earlier, or after a
     * failed request, opens WebActivity with a null url extra.
     */
    String severUrl;
    String privateUrl;

    /**
     * Requests the base configuration and keeps only the service and privacy agreement URLs from
     * the reply.
     */
    private void requestBase() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        // The getInstance result is discarded. Every request in this class calls it just before
        // getRequest, in the same order.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCEO(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                severUrl = data.fuwu;
                privateUrl = data.privacy;
            }

            @Override
            public void onDefeat(String result, String msg) {
                com.tellator.edu.utils.ToastUtil.show(LoginActivity.this, msg);
            }

            // Network failure is ignored silently, and both URLs stay null.
            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * All bound views share this handler, and a new Intent is built on each tap.
     */
    @OnClick({R.id.m_alipay_ll, R.id.m_check_iv, R.id.m_close_iv, R.id.m_verify_ll, R.id.m_wechat_ll, R.id.m_password_ll, R.id.m_private_tv, R.id.m_server_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_alipay_ll:
                if (isAgree) {
                    requestAlipaySign();
                } else {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                }
                break;
            // Each tap flips isAgree and swaps the icon to match, so the icon always shows the
            // current state.
            case R.id.m_check_iv:
                if (isAgree) {
                    isAgree = false;
                    mCheckIv.setImageResource(R.mipmap.icon_uncheck);
                } else {
                    isAgree = true;
                    mCheckIv.setImageResource(R.mipmap.icon_check);
                }
                break;
            case R.id.m_close_iv:
                finish();
                break;
            case R.id.m_wechat_ll:
                if (isAgree) {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                }
                break;
            case R.id.m_verify_ll:
                intent.setClass(this, VerifyLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.m_password_ll:
                intent.setClass(this, PasswordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.m_private_tv:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", privateUrl);
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
                break;
            case R.id.m_server_tv:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", severUrl);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝授权
     */
    private void isAlipay(final String sign) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its Map is
        // handed back through mHandler with what 2, because the result is shown and acted on from
        // the main thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 调用支付宝接口，获取结果
                Map<String, String> result = new PayTask(LoginActivity.this).payV2(sign, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Trades the Alipay auth code for the server's user_id. That id is passed on as userid with
     * type "alipay", which is the field requestThirdLogin's 105 branch forwards for non-WeChat
     * logins.
     */
    private void requestAlipayInfo(String auth_token) {
        ParamInfo param = new ParamInfo();
        param.auth_token = auth_token;
        ParamInfo paramInfo = Utils.getParamInfo(param);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAlipayInfo(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                ParamInfo paramInfo = new ParamInfo();
                paramInfo.userid = data.user_id;
                paramInfo.type = "alipay";
                requestThirdLogin(paramInfo);
            }

            @Override
            public void onDefeat(String result, String msg) {
                ToastUtil.show(LoginActivity.this, msg);
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * First step of the Alipay chain: the server supplies the sign string that isAlipay passes to
     * payV2.
     */
    private void requestAlipaySign() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAlipaySign(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                isAlipay(data.sign);
            }

            @Override
            public void onDefeat(String result, String msg) {
                ToastUtil.show(LoginActivity.this, msg);
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * param is final because onDefeat reads its type and identifiers to pass them to the
     * bind-mobile screen.
     */
    private void requestThirdLogin(final ParamInfo param) {
        ParamInfo paramInfo = Utils.getParamInfo(param);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestThirdLogin(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // The token is kept in the static Api.token for later requests and saved under
                // "token", together with the user signature under "userSig".
                Api.token = data.token;
                SPUtils.put(LoginActivity.this, "token", Api.token);
                SPUtils.put(LoginActivity.this, "userSig", data.member.user_sign);
                Intent intent = new Intent();
                // A member type of "-1" opens ChooseStatusActivity. Any other type posts a
                // "refresh" userinfo event and opens MainActivity with index 2.
                if (data.member.type.equals("-1")) {
                    intent.setClass(LoginActivity.this, ChooseStatusActivity.class);
                    startActivity(intent);
                } else {
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
                // Runs after either branch, so the login screen always closes on success.
                finish();
            }

            @Override
            public void onDefeat(String result, String msg) {
                // Only result code 105 is handled, and any other code leaves the user here with no
                // message. The WeChat identifiers or the Alipay userid are forwarded along with
                // type.
                if (result.equals("105")) {
                    Intent intent = new Intent(LoginActivity.this, BindMobileActivity.class);
                    if (param.type.equals("weixin")) {
                        intent.putExtra("openid", param.openid);
                        intent.putExtra("unionid", param.unionid);
                    } else {
                        intent.putExtra("userId", param.userid);
                    }
                    intent.putExtra("type", param.type);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

}
