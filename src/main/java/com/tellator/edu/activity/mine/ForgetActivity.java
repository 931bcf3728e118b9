/*
 * Runs the screen that either resets a forgotten password or changes the login password, as chosen
 * by the "type" intent extra. Once the mobile field reaches 11 characters, a captcha image is
 * loaded from the server. A tap on the code label sends the mobile number and captcha to request
 * an SMS code, and only a successful reply starts a countdown that mHandler and runnable drive
 * once per second. Commit checks the inputs and then calls requestChange or requestForget. A
 * successful change also stores the new token and password and posts a refresh event before
 * closing.
 */
package com.tellator.edu.activity.mine;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.UserInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_pic_code_et)
    EditText mPicCodeEt;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_sms_et)
    EditText mSmsEt;
    @BindView(R.id.m_code_tv)
    TextView mCodeTv;
    @BindView(R.id.m_password_et)
    EditText mPasswordEt;

    /**
     * Rebuilt on every captcha load, so it always holds the latest timestamped URL.
     */
    String picUrl;
    /**
     * Read once in initView; exactly "change" selects the change-password flow and any other value
     * the forgot-password flow.
     */
    String type;
    /**
     * These are copied from the inputs when a button is tapped and read later by the request
     * methods, including requestChange's success callback, which saves password after the reply
     * arrives.
     */
    String mobile, picCode, code, password;

    /**
     * Countdown length in seconds; leftTime is put back to this value when a countdown ends, so
     * the next one starts fresh.
     */
    private final int LEFT_TIME = 60;
    private Handler mHandler = new Handler();
    /**
     * Seconds still shown on the code label; startLeftTime displays it and runnable decrements it.
     */
    private int leftTime;
    /**
     * Each run decrements leftTime and reposts itself 1000 ms later while the value is still 0 or
     * more. Starting from 60, the label shows 60, then 59, and so on down to 0. One second later
     * leftTime becomes -1, the label text resets, and the label becomes clickable again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime >= 0) {
                mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
                mCodeTv.setTextColor(getResources().getColor(R.color.third_txt_color));
                mHandler.postDelayed(this, 1000);
            } else {
                mCodeTv.setText("获取验证码");
                leftTime = LEFT_TIME;
                mCodeTv.setClickable(true);
                mCodeTv.setTextColor(getResources().getColor(R.color.theme_color));
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Utils.setStatusBar(this, mRootCl);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        // The extra is compared with "change" below and again when commit is tapped.
        type = getIntent().getStringExtra("type");
        if (type.equals("change")) {
            mTitleTv.setText("修改登录密码");
        } else
            mTitleTv.setText("忘记密码");
        leftTime = LEFT_TIME;
        // onTextChanged reads the whole field, so the captcha reloads each time the text length
        // becomes exactly 11. For example, deleting one digit and typing another loads a new
        // image.
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    /**
     * The URL carries the current epoch seconds and the mobile number, and Glide skips both the
     * disk and memory caches, so every call fetches a fresh image. The method reads the mobile
     * field, so callers must update it first.
     */
    private void showPicCode() {
        picUrl = Api.baseUrl + "api/common/verify?from=android&time=" + System.currentTimeMillis() / 1000 + "&mobile=" + mobile;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(this).load(picUrl)
                .apply(options)
                .into(mPicIv);
    }

    @OnClick({R.id.m_back_iv, R.id.m_code_tv, R.id.m_commit_tv, R.id.m_pic_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_code_tv:
                // Fresh values are read so the checks below see exactly what is on screen.
                mobile = mMobileEt.getText().toString();
                picCode = mPicCodeEt.getText().toString();
                // Checks run in order; the first empty field gets a toast and nothing is sent.
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(ForgetActivity.this, "请输入手机号");
                } else if (Utils.isEmpty(picCode)) {
                    ToastUtil.show(ForgetActivity.this, "请输入图片验证码");
                } else
                    requestSMS();
                break;
            case R.id.m_commit_tv:
                mobile = mMobileEt.getText().toString();
                code = mSmsEt.getText().toString();
                password = mPasswordEt.getText().toString();
                // All three fields must be non-empty; the captcha field is not checked here
                // because it only guards the SMS request.
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(ForgetActivity.this, "请输入手机号");
                } else if (Utils.isEmpty(code)) {
                    ToastUtil.show(ForgetActivity.this, "请输入短信验证码");
                } else if (Utils.isEmpty(password)) {
                    ToastUtil.show(ForgetActivity.this, "请输入密码");
                } else if (type.equals("change")) {
                    requestChange();
                } else {
                    requestForget();
                }
                break;
            case R.id.m_pic_iv:
                // Tapping the image loads a new captcha, using the mobile number currently typed.
                mobile = mMobileEt.getText().toString();
                showPicCode();
                break;
        }
    }

    /**
     * Sends mobile, new password and SMS code; success shows a toast and closes, a server refusal
     * shows its message, and a transport failure is silent.
     */
    private void requestForget() {
        ParamInfo params = new ParamInfo();
        params.mobile = mobile;
        params.password = password;
        params.code = code;
        ParamInfo information = Utils.getParamInfo(params);
        // The returned instance is not used; only NetWorkManager.getRequest() is used to build the
        // call.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestForget(information), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtil.show(ForgetActivity.this, "密码设置成功!");
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ForgetActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends only password and SMS code, without the mobile number; the rest is identified on the
     * server side.
     */
    private void requestChange() {
        ParamInfo params = new ParamInfo();
        params.password = password;
        params.code = code;
        ParamInfo information = Utils.getParamInfo(params);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestChange(information), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // A successful change returns a new token, which replaces Api.token for later
                // requests.
                Api.token = ((Data) response.data).token;
                ToastUtil.show(ForgetActivity.this, "修改密码成功!");
                // The saved user record is updated with the new password and written back under
                // the same "userinfo" key.
                UserInfo userInfo = (UserInfo) SPUtils.get(ForgetActivity.this, "userinfo", null);
                userInfo.password = password;
                SPUtils.put(ForgetActivity.this, "userinfo", userInfo);
                // Listeners subscribed to the "refresh" tag receive a RefreshEvent marked
                // "password".
                RxBus.get().post("refresh", new RefreshEvent("password"));
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ForgetActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * The captcha text travels in the code field; the countdown starts only in onSuccess, so a
     * refused or failed request leaves the label clickable.
     */
    private void requestSMS() {
        ParamInfo params = new ParamInfo();
        params.mobile = mobile;
        params.code = picCode;
        ParamInfo information = Utils.getParamInfo(params);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSMS(information), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtil.show(ForgetActivity.this, "验证码已发送!");
                startLeftTime();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ForgetActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * The label is made unclickable first so no second SMS can be requested during the countdown;
     * the first tick runs one second later.
     */
    private void startLeftTime() {
        mCodeTv.setClickable(false);
        mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
        mCodeTv.setTextColor(getResources().getColor(R.color.third_txt_color));
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending callback stops runnable from touching views after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
