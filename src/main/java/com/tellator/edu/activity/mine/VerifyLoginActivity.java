/*
 * Drives a login screen that signs a user in with a mobile number and SMS code, or through WeChat
 * or Alipay authorization. Typing an 11-character number loads a picture captcha, and the number
 * plus captcha request an SMS, after which a 60-second countdown on the code button runs through
 * mHandler. Each login path ends in a server call whose success stores the token and user
 * signature in Api.token and SPUtils, then opens ChooseStatusActivity or MainActivity depending on
 * the returned member type. The isAgree checkbox flag gates SMS login and both third-party paths,
 * and onDestroy clears mHandler's pending work.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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

public class VerifyLoginActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_check_iv)
    ImageView mCheckIv;
    @BindView(R.id.m_sms_et)
    EditText mSmsEt;
    @BindView(R.id.m_code_tv)
    TextView mCodeTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_pic_code_et)
    EditText mPicCodeEt;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;

    /**
     * Re-read from mMobileEt before each use, because showPicCode and the request methods read
     * this field rather than the view.
     */
    String mobile;
    String picCode;
    String code;
    /**
     * Rebuilt on every captcha load, so it always holds the most recent captcha address.
     */
    String picUrl;
    /**
     * Taken from the UMeng SDK in initView; the WeChat button uses it to fetch platform info,
     * which is reported to umAuthListener.
     */
    UMShareAPI mShareAPI;
    String severUrl, privateUrl;
    /**
     * Length of the SMS countdown in seconds, and the value leftTime is reset to once a countdown
     * ends.
     */
    private final int LEFT_TIME = 60;
    /**
     * Seconds still shown on the code button; runnable decrements it and resets it to LEFT_TIME at
     * the end.
     */
    private int leftTime;
    /**
     * Flipped by the checkbox; password-free login, WeChat and Alipay all refuse to start while it
     * is false.
     */
    boolean isAgree = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_verify_login;
    }

    @Override
    protected void initView() {
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("验证码登录");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // Must be set before any WeChat tap, since the m_wechat_ll case calls it directly.
        mShareAPI = UMShareAPI.get(this);

        leftTime = LEFT_TIME;
        // Runs once per screen creation, so the agreement links only work after this asynchronous
        // call succeeds.
        requestBase();

        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the captcha reloads each time the length reaches exactly
                // 11; going back to 10 characters leaves the old image in place.
                mobile = mMobileEt.getText().toString();
                if (mobile.length() == 11) {
                    showPicCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showPicCode() {
        // The time in seconds and the mobile number go into the query, so the URL changes at least
        // once per second and each load reaches the server.
        picUrl = Api.baseUrl + "api/common/verify?from=android&time=" + System.currentTimeMillis() / 1000 + "&mobile=" + mobile;
        // Disk and memory caching are both off so a reload always shows a fresh captcha image
        // instead of a stored one.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(this)
                .load(picUrl)
                .apply(requestOptions)
                .into(mPicIv);
    }

    /**
     * Single click handler for every button; the switch picks the action by view id.
     */
    @OnClick({R.id.m_code_tv, R.id.m_login_tv, R.id.m_pwd_tv, R.id.m_server_tv, R.id.m_private_tv, R.id.m_back_iv,
            R.id.m_wechat_ll, R.id.m_alipay_ll, R.id.m_check_iv, R.id.m_pic_iv})
    public void onViewClicked(View view) {
        // Shared by the navigation cases; the request cases leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Fields are checked in order and only the first empty one is reported, e.g. with both
            // empty only the mobile prompt shows.
            case R.id.m_code_tv:
                mobile = mMobileEt.getText().toString();
                picCode = mPicCodeEt.getText().toString();
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                } else if (Utils.isEmpty(picCode)) {
                    ToastUtil.show(this, "请输入图片验证码");
                    return;
                }
                requestSMS();
                break;
            // Checks mobile, picture code, SMS code, then the agreement flag; picCode is required
            // here though requestLogin sends only mobile and code.
            case R.id.m_login_tv:
                mobile = mMobileEt.getText().toString();
                picCode = mPicCodeEt.getText().toString();
                code = mSmsEt.getText().toString();
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                } else if (Utils.isEmpty(picCode)) {
                    ToastUtil.show(this, "请输入图片验证码");
                    return;
                } else if (Utils.isEmpty(code)) {
                    ToastUtil.show(this, "请输入短信验证码");
                    return;
                } else if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                    return;
                }

                requestLogin();
                break;
            case R.id.m_pwd_tv:
                intent.setClass(this, PasswordLoginActivity.class);
                startActivity(intent);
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
            case R.id.m_back_iv:
                finish();
                break;
            // The result arrives asynchronously in umAuthListener, not here.
            case R.id.m_wechat_ll:
                if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                    return;
                }
                mShareAPI.getPlatformInfo(VerifyLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            // Starts the Alipay chain: requestAlipaySign, then isAlipay on a worker thread, then
            // mHandler, requestAlipayInfo and finally requestThirdLogin.
            case R.id.m_alipay_ll:
                if (!isAgree) {
                    ToastUtil.show(this, "请先阅读并同意相关协议!");
                    return;
                }
                requestAlipaySign();
                break;
            // Toggles the flag and swaps the icon so the image always matches isAgree.
            case R.id.m_check_iv:
                if (isAgree) {
                    isAgree = false;
                    mCheckIv.setImageResource(R.mipmap.icon_uncheck);
                } else {
                    isAgree = true;
                    mCheckIv.setImageResource(R.mipmap.icon_check);
                }
                break;
            // Reloads the captcha for whatever is typed now, even if the number is not 11
            // characters long.
            case R.id.m_pic_iv:
                mobile = mMobileEt.getText().toString();
                showPicCode();
                break;
        }
    }

    /**
     * Fetches the agreement pages. Until this succeeds, severUrl and privateUrl are null, and the
     * agreement links pass that null on as "url".
     */
    private void requestBase() {
        // Like every request here, the parameters pass through Utils.getParamInfo before being
        // sent.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCEO(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The response body is cast to Data; only the two agreement URL fields are
                        // read.
                        Data data = (Data) responseBean.data;
                        severUrl = data.fuwu;
                        privateUrl = data.privacy;
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(VerifyLoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Sends the SMS code in the password field with type "code", which marks this as code-based
     * login.
     */
    private void requestLogin() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.mobile = mobile;
        paramInfo.password = code;
        paramInfo.type = "code";
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestLogin(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        Data data = (Data) responseBean.data;
                        // Kept in Api.token for this process and in SPUtils so it survives a
                        // restart.
                        Api.token = data.token;
                        SPUtils.put(VerifyLoginActivity.this, "token", Api.token);
                        SPUtils.put(VerifyLoginActivity.this, "userSig", data.member.user_sign);
                        Intent intent = new Intent();
                        // A member type of "-1" opens ChooseStatusActivity; any other type posts a
                        // "userinfo" refresh on the "refresh" tag and opens MainActivity with
                        // index 2.
                        if (data.member.type.equals("-1")) {
                            intent.setClass(VerifyLoginActivity.this, ChooseStatusActivity.class);
                            startActivity(intent);
                        } else {
                            RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                            intent.setClass(VerifyLoginActivity.this, MainActivity.class);
                            intent.putExtra("index", 2);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(VerifyLoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * The countdown starts only on success, so a rejected or failed request leaves the button
     * clickable for another try.
     */
    private void requestSMS() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.mobile = mobile;
        paramInfo.code = picCode;
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestSMS(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        ToastUtil.show(VerifyLoginActivity.this, "验证码已发送!");
                        startLeftTime();
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        ToastUtil.show(VerifyLoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Created with the activity on the main thread, so handleMessage and the countdown runnable
     * both run on the UI thread; what 2 carries the Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”时视为授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.show(VerifyLoginActivity.this, "授权成功");
                        // The auth code is exchanged with the server for the Alipay user id.
                        requestAlipayInfo(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.show(VerifyLoginActivity.this, "授权失败"
                                + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread per tap and hands its
     * result map to mHandler as what 2.
     */
    private void isAlipay(final String sign) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VerifyLoginActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起授权，结果交给 mHandler 处理
        Thread payThread = new Thread(authRunnable);
        payThread.start();
    }

    /**
     * Trades the Alipay auth code for a user_id, then logs in with it as type "alipay".
     */
    private void requestAlipayInfo(String auth_token) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.auth_token = auth_token;
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAlipayInfo(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        Data data = (Data) responseBean.data;
                        ParamInfo paramInfo = new ParamInfo();
                        paramInfo.userid = data.user_id;
                        paramInfo.type = "alipay";
                        requestThirdLogin(paramInfo);
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        com.tellator.edu.utils.ToastUtil.show(VerifyLoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Fetches the signed string that isAlipay passes to the Alipay SDK.
     */
    private void requestAlipaySign() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAlipaySign(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        Data data = (Data) responseBean.data;
                        isAlipay(data.sign);
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        com.tellator.edu.utils.ToastUtil.show(VerifyLoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Only onComplete and onError act; start and cancel do nothing, so a cancelled WeChat login
     * leaves the screen unchanged.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // openid and unionid from the WeChat profile map identify the account on the server,
            // with type "weixin".
            ParamInfo paramInfo = new ParamInfo();
            paramInfo.openid = data.get("openid");
            paramInfo.unionid = data.get("unionid");
            paramInfo.type = "weixin";
            requestThirdLogin(paramInfo);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(VerifyLoginActivity.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * info is kept so onDefeat can pass the same WeChat or Alipay identity on to
     * BindMobileActivity.
     */
    private void requestThirdLogin(final ParamInfo info) {
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestThirdLogin(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        Data data = (Data) responseBean.data;
                        Api.token = data.token;
                        SPUtils.put(VerifyLoginActivity.this, "token", Api.token);
                        SPUtils.put(VerifyLoginActivity.this, "userSig", data.member.user_sign);
                        Intent intent = new Intent();
                        if (data.member.type.equals("-1")) {
                            intent.setClass(VerifyLoginActivity.this, ChooseStatusActivity.class);
                            startActivity(intent);
                        } else {
                            RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                            intent.setClass(VerifyLoginActivity.this, MainActivity.class);
                            intent.putExtra("index", 2);
                            startActivity(intent);
                        }
                        // Unlike the failure path, success closes this screen after starting the
                        // next one.
                        finish();
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        // Code "105" opens BindMobileActivity carrying the identity: openid and
                        // unionid for "weixin", otherwise userId; any other code is dropped
                        // without a message.
                        if (code.equals("105")) {
                            Intent intent = new Intent(VerifyLoginActivity.this, BindMobileActivity.class);
                            if (info.type.equals("weixin")) {
                                intent.putExtra("openid", info.openid);
                                intent.putExtra("unionid", info.unionid);
                            } else {
                                intent.putExtra("userId", info.userid);
                            }
                            intent.putExtra("type", info.type);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Each tick decrements first, so with LEFT_TIME 60 the button shows 60, then 59 down to 0, and
     * the tick after 0 sees -1 and resets, about 61 seconds in all.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            leftTime--;
            // At 0 the label shows "0s" and one more tick is scheduled; only a negative value ends
            // the countdown.
            if (leftTime >= 0) {
                mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
                mCodeTv.setTextColor(getResources().getColor(R.color.third_txt_color));
                mHandler.postDelayed(this, 1000);
            } else {
                mCodeTv.setText("获取验证码");
                // Reset here so the next startLeftTime shows the full 60 seconds again.
                leftTime = LEFT_TIME;
                mCodeTv.setClickable(true);
                mCodeTv.setTextColor(getResources().getColor(R.color.theme_color));
            }
        }
    };

    /**
     * Shows the current leftTime without decrementing; the first runnable tick follows one second
     * later.
     */
    private void startLeftTime() {
        // Disabling the button keeps a second SMS request, and a second parallel countdown, from
        // starting while one is running.
        mCodeTv.setClickable(false);
        mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
        mCodeTv.setTextColor(getResources().getColor(R.color.third_txt_color));
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown tick and any queued Alipay result so neither touches views
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
