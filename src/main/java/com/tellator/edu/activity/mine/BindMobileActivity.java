/*
 * Binds a phone number to an account in three steps: typing the number loads a picture captcha
 * once the number reaches 11 characters, the code button asks for an SMS code using the number and
 * the picture code, and the bind button sends the number and SMS code. The intent's "type" extra
 * decides which identity goes with the request: openid and unionid for "weixin", userId otherwise.
 * A successful SMS request starts a 60-second countdown on the code button. A Handler re-posts one
 * Runnable each second to drive it, and onDestroy clears that Handler. A successful bind stores
 * the returned token and opens the next screen.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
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

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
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
    @BindView(R.id.m_bind_tv)
    TextView mBindTv;

    /**
     * These fields are filled from the intent in initView. Only the ones matching type are set;
     * the others stay null.
     */
    String unionid;
    String openid;
    String userId;

    /**
     * These hold the form values copied from the inputs when a button is clicked. mobile is also
     * refreshed on every keystroke so that showPicCode can put it into the captcha URL.
     */
    String mobile;
    String picUrl;
    String picCode;
    String type;
    String code;

    /**
     * This is the countdown length in seconds. leftTime starts from it and is reset to it when a
     * countdown ends, so each new countdown begins at 60 again.
     */
    private final int LEFT_TIME = 60;
    private int leftTime;
    private Handler mHandler = new Handler();
    /**
     * Each tick decrements leftTime and re-posts itself while the value is still >= 0. Starting
     * from 60, the first tick shows 59 and the sixtieth shows 0. The sixty-first tick makes
     * leftTime -1, which takes the else branch: it restores the plain label and color, resets
     * leftTime to 60 and makes the button clickable again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime >= 0) {
                mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
                mCodeTv.setTextColor(getResources().
                        getColor(R.color.third_txt_color));
                mHandler.postDelayed(this, 1000);
            } else {
                mCodeTv.setText("获取验证码");
                leftTime = LEFT_TIME;
                mCodeTv.setClickable(true);
                mCodeTv.setTextColor(getResources().
                        getColor(R.color.theme_color));
            }
        }

    };

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        // type is read once here. requestBind reuses it both to choose the identity fields and as
        // a request parameter.
        type = getIntent().getStringExtra("type");
        if (type.equals("weixin")) {
            openid = getIntent().getStringExtra("openid");
            unionid = getIntent().getStringExtra("unionid");
        } else {
            userId = getIntent().getStringExtra("userId");
        }

        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("绑定手机号");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // Starting at the full count makes startLeftTime's first label read 60s.
        leftTime = LEFT_TIME;

        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The text is read from the field rather than from s. The captcha reloads on every
                // change that leaves exactly 11 characters, so replacing one digit of a full
                // number fetches a new image tied to the new number.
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
     * The URL carries the current number and the time in whole seconds, so calls in different
     * seconds produce different URLs. Disk and memory caching are both turned off, so Glide always
     * downloads a fresh captcha instead of showing one cached for an earlier request.
     */
    private void showPicCode() {
        picUrl = Api.baseUrl + "api/common/verify?from=android&time=" + System.currentTimeMillis() / 1000 +
                "&mobile=" + mobile;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(this).load(picUrl).apply(options).into(mPicIv);
    }

    /**
     * All four clickable views arrive here. The bind and code buttons re-read their inputs and
     * stop at the first empty one with a toast, checking in the order number, picture code, SMS
     * code.
     */
    @OnClick({R.id.m_back_iv, R.id.m_bind_tv, R.id.m_code_tv, R.id.m_pic_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_bind_tv:
                mobile = mMobileEt.getText().toString();
                picCode = mPicCodeEt.getText().toString();
                code = mSmsEt.getText().toString();
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请输入手机号");
                } else if (Utils.isEmpty(picCode)) {
                    ToastUtil.show(this, "请输入图片验证码");
                } else if (Utils.isEmpty(code)) {
                    ToastUtil.show(this, "请输入短信验证码");
                } else {
                    requestBind();
                }
                break;
            case R.id.m_code_tv:
                mobile = mMobileEt.getText().toString();
                picCode = mPicCodeEt.getText().toString();
                if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请输入手机号");
                } else if (Utils.isEmpty(picCode)) {
                    ToastUtil.show(this, "请输入图片验证码");
                } else {
                    requestSMS();
                }
                break;
            // Tapping the image refreshes the captcha with whatever number is currently typed,
            // with no length check.
            case R.id.m_pic_iv:
                mobile = mMobileEt.getText().toString();
                showPicCode();
                break;
        }
    }

    /**
     * The parameters get either the openid/unionid pair or userId, plus number, SMS code and type.
     * They pass through Utils.getParamInfo before the request is made.
     */
    private void requestBind() {
        ParamInfo params = new ParamInfo();
        if (type.equals("weixin")) {
            params.unionid = unionid;
            params.openid = openid;
        } else {
            params.userid = userId;
        }
        params.mobile = mobile;
        params.code = code;
        params.type = type;
        ParamInfo paramInfo = Utils.getParamInfo(params);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().
                getRequest().requestBind(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // The response token replaces Api.token and is saved under "token" with SPUtils. A
                // member type of "-1" opens ChooseStatusActivity. Any other type posts a
                // "userinfo" RefreshEvent on the "refresh" RxBus tag, then opens MainActivity with
                // index 2. This activity itself is not finished in either case.
                Data data = (Data) response.data;
                Api.token = data.token;
                SPUtils.put(BindMobileActivity.this, "token", Api.token);
                Intent intent = new Intent();
                if (data.member.type.equals("-1")) {
                    intent.setClass(BindMobileActivity.this, ChooseStatusActivity.class);
                    startActivity(intent);
                } else {
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                    intent.setClass(BindMobileActivity.this, MainActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onDefeat(String errorCode, String responseMessage) {
                ToastUtil.show(BindMobileActivity.this, responseMessage);
            }

            @Override
            public void onFailure(String responseMessage) {

            }
        });
    }

    /**
     * The picture code is sent as the code parameter next to the number. The countdown starts only
     * in onSuccess, so after onDefeat or onFailure the code button stays clickable.
     */
    private void requestSMS() {
        ParamInfo params = new ParamInfo();
        params.mobile = mobile;
        params.code = picCode;
        ParamInfo paramInfo = Utils.getParamInfo(params);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().
                getRequest().requestSMS(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                ToastUtil.show(BindMobileActivity.this, "验证码已发送!");
                startLeftTime();
            }

            @Override
            public void onDefeat(String errorCode, String responseMessage) {
                ToastUtil.show(BindMobileActivity.this, responseMessage);
            }

            @Override
            public void onFailure(String responseMessage) {

            }
        });
    }

    /**
     * Disables the button and shows the full count right away. The first tick is scheduled one
     * second later, and the runnable re-enables the button when the count runs out.
     */
    private void startLeftTime() {
        mCodeTv.setClickable(false);
        mCodeTv.setText("获取验证码(" + String.valueOf(leftTime) + "s)");
        mCodeTv.setTextColor(getResources().
                getColor(R.color.third_txt_color));
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the runnable cannot run against this activity's views after
        // it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
