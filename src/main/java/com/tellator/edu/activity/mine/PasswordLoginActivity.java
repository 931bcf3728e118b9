/*
 * Runs a login screen that signs a user in with mobile number and password, or through WeChat or
 * Alipay. initView() fetches the agreement page URLs, and onViewClicked() checks the input and the
 * agreement flag before starting a login. WeChat results come back through umAuthListener. Alipay
 * goes through requestAlipaySign(), then isAlipay() on a worker thread, then mHandler, then
 * requestAlipayInfo(). Both third-party paths end in requestThirdLogin(). A successful login
 * stores the token in Api.token and in preferences, then opens ChooseStatusActivity or
 * MainActivity depending on the member type.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PasswordLoginActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.part_line)
    View partLine;
    /**
     * mobile and password are copied from the inputs at click time and read later by
     * requestLogin().
     */
    String mobile;
    String password;
    UMShareAPI mShareAPI;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_password_et)
    EditText mPasswordEt;
    /**
     * Starts false and is changed only by the check icon; it gates the password, WeChat and Alipay
     * logins alike.
     */
    boolean isAgree = false;
    @BindView(R.id.m_check_iv)
    ImageView mCheckIv;
    /**
     * Both URLs stay null until requestBase() succeeds; the two agreement links pass whatever
     * value they hold at click time.
     */
    String severUrl, privateUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initView() {
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Utils.setStatusBar gets the root layout after its background is set to white, so the
        // status bar area matches that colour.
        Utils.setStatusBar(this, mRootCl);
        partLine.setVisibility(View.GONE);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        mTitleTv.setText("密码登录");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mShareAPI = UMShareAPI.get(this);
        // Loads the agreement pages.
        requestBase();
    }

    @OnClick({R.id.m_back_iv, R.id.m_login_tv, R.id.m_verify_tv, R.id.m_forget_tv, R.id.m_wechat_ll, R.id.m_alipay_ll, R.id.m_check_iv, R.id.m_server_tv, R.id.m_private_tv})
    public void onViewClicked(View view) {
        // A single Intent is created for every click; only the navigation branches fill it in and
        // start it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_login_tv:
                mobile = mMobileEt.getText().toString();
                password = mPasswordEt.getText().toString();
                // Checks run in a fixed order: mobile first, then password, then agreement. Only
                // the first failing check shows a toast, and requestLogin() runs only when all
                // three pass.
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请输入手机号");
                } else if (Utils.isEmpty(password)) {
                    ToastUtil.show(this, "请输入密码");
                } else if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                } else requestLogin();
                break;
            case R.id.m_verify_tv:
                intent.setClass(this, VerifyLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.m_forget_tv:
                intent.setClass(this, ForgetActivity.class);
                // The "type" extra set to "forget" tells ForgetActivity which flow it was opened
                // for.
                intent.putExtra("type", "forget");
                startActivity(intent);
                break;
            case R.id.m_wechat_ll:
                if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                } else mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.m_alipay_ll:
                if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                } else requestAlipaySign();
                break;
            case R.id.m_check_iv:
                // Flips the flag and swaps the icon together, so the image always shows the
                // current value of isAgree.
                if (isAgree) {
                    isAgree = false;
                    mCheckIv.setImageResource(R.mipmap.icon_uncheck);
                } else {
                    isAgree = true;
                    mCheckIv.setImageResource(R.mipmap.icon_check);
                }
                break;
            case R.id.m_server_tv:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", severUrl);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.m_private_tv:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", privateUrl);
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
                break;
        }
    }

    /*------------------第三方登录 start ---------------------*/
    /**
     * 微信sdk回调
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Builds the third-party login request from the SDK's result map; type "weixin" later
            // decides that requestThirdLogin() forwards openid and unionid if a mobile number must
            // be bound.
            ParamInfo paramInfo = new ParamInfo();
            paramInfo.openid = map.get("openid");
            paramInfo.unionid = map.get("unionid");
            paramInfo.type = "weixin";
            requestThirdLogin(paramInfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the SDK's error message in a long toast; a cancelled login (onCancel) does
            // nothing.
            Toast.makeText(PasswordLoginActivity.this, "微信登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    /**
     * 支付宝回调结果
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler uses the looper of the thread that creates it, here the
        // activity's main thread, so this method and the requests it starts run on the UI thread.
        public void handleMessage(Message msg) {
            // Only what == 2 is handled, which is the code isAlipay() puts on its message; any
            // other code is ignored.
            switch (msg.what) {
                case 2:
                    // msg.obj is the result map that payV2 returned on the worker thread.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.show(PasswordLoginActivity.this, "授权成功");
                        requestAlipayInfo(authResult.getAuthCode());

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.show(
                                PasswordLoginActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝授权
     *
     * @param json 授权签名
     */
    private void isAlipay(String json) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String authInfoStr = json;
        Runnable authRunnable = new Runnable() {
            public void run() {
                // payV2 blocks while the Alipay flow runs, so it is called on a new thread rather
                // than the UI thread.
                PayTask alipay = new PayTask(PasswordLoginActivity.this);
                Map<String, String> result = alipay.payV2(
                        authInfoStr, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                // Hands the result map back to the main thread, where mHandler continues the
                // login.
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /*---------------- 网络请求 -------------------*/
    /**
     * 获取基础信息
     */
    private void requestBase() {
        // Every request here passes its ParamInfo through Utils.getParamInfo and uses the returned
        // object as the request body.
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCEO(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Only fuwu and privacy are read from the response; they back the two agreement
                // links.
                Data data = (Data) responseBean.data;
                severUrl = data.fuwu;
                privateUrl = data.privacy;
            }

            @Override
            public void onDefeat(String errorNo, String strMsg) {
                // onDefeat shows the server's message, while onFailure shows nothing, so a network
                // failure leaves both URLs unset without a prompt.
                ToastUtil.show(PasswordLoginActivity.this, strMsg);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 密码登录
     */
    private void requestLogin() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.mobile = mobile;
        paramInfo.password = password;
        paramInfo.type = "login";
        // The result of getParamInfo replaces paramInfo, because that returned object is what gets
        // sent.
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestLogin(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // The token is kept in memory for later requests and in preferences together with
                // userSig; requestThirdLogin() repeats the same steps.
                Api.token = data.token;
                SPUtils.put(PasswordLoginActivity.this, "token", Api.token);
                SPUtils.put(PasswordLoginActivity.this, "userSig", data.member.user_sign);
                Intent intent = new Intent();
                // A member type of "-1" sends the user to ChooseStatusActivity; any other type
                // posts a "refresh" event tagged "userinfo" and opens MainActivity with index 2.
                if (data.member.type.equals("-1")) {
                    intent.setClass(PasswordLoginActivity.this, ChooseStatusActivity.class);
                    startActivity(intent);
                } else {
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                    intent.setClass(PasswordLoginActivity.this, MainActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onDefeat(String errorNo, String strMsg) {
                ToastUtil.show(PasswordLoginActivity.this, strMsg);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 用授权码获取支付宝用户信息
     *
     * @param authToken 授权码
     */
    private void requestAlipayInfo(String authToken) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.auth_token = authToken;
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAlipayInfo(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // A fresh ParamInfo carries only the Alipay user id and type "alipay"; that type
                // later makes requestThirdLogin() forward "userId" if a mobile number must be
                // bound.
                ParamInfo paramInfo = new ParamInfo();
                paramInfo.userid = data.user_id;
                paramInfo.type = "alipay";
                requestThirdLogin(paramInfo);
            }

            @Override
            public void onDefeat(String errorNo, String strMsg) {
                // Server-side rejections show the returned message; onFailure stays silent.
                com.tellator.edu.utils.ToastUtil.show(PasswordLoginActivity.this, strMsg);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 获取支付宝授权的签名
     */
    private void requestAlipaySign() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAlipaySign(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The server's sign string is used as the full auth info for payV2.
                String sign = ((Data) responseBean.data).sign;
                isAlipay(sign);
            }

            @Override
            public void onDefeat(String errorNo, String strMsg) {
                com.tellator.edu.utils.ToastUtil.show(PasswordLoginActivity.this, strMsg);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 第三方登录
     *
     * @param paramInfo 第三方账号参数
     */
    private void requestThirdLogin(ParamInfo paramInfo) {
        // The original paramInfo stays in scope, so onDefeat can read the platform ids from it
        // when building the bind-mobile Intent.
        ParamInfo requestParam = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestThirdLogin(requestParam), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                Api.token = data.token;
                SPUtils.put(PasswordLoginActivity.this, "token", Api.token);
                SPUtils.put(PasswordLoginActivity.this, "userSig", data.member.user_sign);
                Intent intent = new Intent();
                // Uses the same routing as requestLogin(): type "-1" opens ChooseStatusActivity,
                // anything else refreshes user info and opens MainActivity on index 2.
                if (data.member.type.equals("-1")) {
                    intent.setClass(PasswordLoginActivity.this, ChooseStatusActivity.class);
                    startActivity(intent);
                } else {
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                    intent.setClass(PasswordLoginActivity.this, MainActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onDefeat(String errorNo, String strMsg) {
                // 105：账号未绑定手机号
                if (errorNo.equals("105")) {
                    Intent intent = new Intent(PasswordLoginActivity.this, BindMobileActivity.class);
                    // "weixin" forwards openid and unionid; any other type, here "alipay",
                    // forwards userId. The type itself is always passed. Error numbers other than
                    // "105" are dropped with no message.
                    if (paramInfo.type.equals("weixin")) {
                        intent.putExtra("openid", paramInfo.openid);
                        intent.putExtra("unionid", paramInfo.unionid);
                    } else {
                        intent.putExtra("userId", paramInfo.userid);
                    }
                    intent.putExtra("type", paramInfo.type);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
