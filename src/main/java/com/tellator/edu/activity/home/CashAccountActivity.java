/*
 * Shows the user's WeChat and Alipay withdrawal accounts, lets each be bound, and lets one be
 * marked as the default. initView fetches the account state through requestAccount, which redraws
 * both rows. Alipay is bound through a BindAccountDialog and WeChat through a UMeng platform
 * sign-in. Both bind paths meet in requestBindAccount, and a successful default change in
 * requestDefaultAccount also refetches through requestAccount. The WeChat account travels under
 * the type "app" and Alipay under "alipay". defaultIndex is written only from the fetched state
 * and is read by the click handler.
 */
package com.tellator.edu.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.BindAccountDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.tellator.edu.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CashAccountActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_wechat_account_tv)
    TextView mWechatAccountTv;
    @BindView(R.id.m_bind_wechat_ll)
    LinearLayout mBindWechatLl;
    @BindView(R.id.m_default_wechat_tv)
    GradientView mDefaultWechatTv;
    @BindView(R.id.m_wechat_ll)
    LinearLayout mWechatLl;
    @BindView(R.id.m_alipay_account_tv)
    TextView mAlipayAccountTv;
    @BindView(R.id.m_bind_alipay_ll)
    LinearLayout mBindAlipayLl;
    @BindView(R.id.m_default_alipay_tv)
    GradientView mDefaultAlipayTv;
    @BindView(R.id.m_alipay_ll)
    LinearLayout mAlipayLl;
    /**
     * Obtained in initView. The WeChat bind click relies on it, so it must be set before that
     * click can arrive.
     */
    UMShareAPI mShareAPI;
    /**
     * A new dialog replaces this reference on every Alipay bind click.
     */
    BindAccountDialog bindDialog;
    /**
     * 0 until a fetched response carries is_default. Then it is 2 when that value is "alipay" and
     * 1 for any other value, such as "app".
     */
    int defaultIndex;

    @Override
    protected int setLayout() {
        return R.layout.activity_cash_account;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("提现账号");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mRootCl.setBackgroundResource(R.color.white);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        Utils.setStatusBar(this, mRootCl);

        mShareAPI = UMShareAPI.get(this);

        // The first fetch fills both account rows and the default buttons. Until it returns, the
        // rows show whatever the layout declares.
        requestAccount();
    }

    @OnClick({R.id.m_back_iv, R.id.m_bind_alipay_ll, R.id.m_bind_wechat_ll, R.id.m_default_alipay_tv, R.id.m_default_wechat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_bind_alipay_ll:
                // The dialog reports the entered account and user name through onBindAli, which
                // forwards them as type "alipay" to the same bind request the WeChat path uses.
                bindDialog = new BindAccountDialog(this);
                bindDialog.setType("alipay");
                bindDialog.setOnCallBackListener(new BindAccountDialog.OnCallBackListener() {
                    @Override
                    public void onBindAli(String alipay_account, String alipay_username) {
                        ParamInfo paramInfo = new ParamInfo();
                        paramInfo.alipay_account = alipay_account;
                        paramInfo.alipay_username = alipay_username;
                        paramInfo.type = "alipay";
                        requestBindAccount(paramInfo);
                    }
                });
                bindDialog.show();
                break;
            case R.id.m_bind_wechat_ll:
                // Starts the WeChat sign-in. Its result arrives in umAuthListener, a field
                // initialised when the activity is constructed, so it is already set when this
                // click runs.
                mShareAPI.getPlatformInfo(CashAccountActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.m_default_alipay_tv:
                // A click on the button of the account that is already the default sends nothing.
                // For example, when defaultIndex is 2, tapping the Alipay button does nothing.
                if(defaultIndex != 2) {
                    requestDefaultAccount("alipay");
                }
                break;
            case R.id.m_default_wechat_tv:
                if(defaultIndex != 1) {
                    requestDefaultAccount("app");
                }
                break;
        }
    }

    /**
     * Sends the chosen account type ("app" or "alipay") to the server. On success it shows a toast
     * and refetches, so the button styling is redrawn from server state rather than set here.
     */
    private void requestDefaultAccount(String type) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.type = type;
        // The object returned by Utils.getParamInfo replaces the local one, and that returned
        // object is what gets sent.
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestDefaultAccount(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                ToastUtil.show(CashAccountActivity.this,"设置默认提现账号成功");
                requestAccount();
            }

            @Override
            public void onDefeat(String code, String message) {

            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Fetches the bound accounts and default choice, then redraws the screen. Every successful
     * bind or default change ends here.
     */
    private void requestAccount() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAccount(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // A non-empty app_openid counts as a bound WeChat account. The bind row is hidden,
                // the user name is shown and the default button appears. None of these views is
                // switched back when the field is empty.
                if(!Utils.isEmpty(data.app_openid)) {
                    mBindWechatLl.setVisibility(View.GONE);
                    mWechatAccountTv.setText(data.app_username);
                    mDefaultWechatTv.setVisibility(View.VISIBLE);
                }
                if(!Utils.isEmpty(data.alipay_account)) {
                    mBindAlipayLl.setVisibility(View.GONE);
                    mAlipayAccountTv.setText(data.alipay_account);
                    mDefaultAlipayTv.setVisibility(View.VISIBLE);
                }
                // With a default present, the default account's button gets the filled style and
                // its "default" label, while the other button gets the theme-colour fill and the
                // "set as default" label.
                if(!Utils.isEmpty(data.is_default)) {
                    // Only the exact string "alipay" selects Alipay. Any other non-empty value
                    // falls to the WeChat branch.
                    if(data.is_default.equals("alipay")) {
                        defaultIndex = 2;
                        mDefaultAlipayTv.setBgColor(Color.parseColor("#6607C160"));
                        mDefaultAlipayTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.white));
                        mDefaultAlipayTv.setText("默认账户");
                        mDefaultWechatTv.setBgColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                        mDefaultWechatTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.white));
                        mDefaultWechatTv.setText("设为默认");
                    } else {
                        defaultIndex = 1;
                        mDefaultWechatTv.setBgColor(Color.parseColor("#6607C160"));
                        mDefaultWechatTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.white));
                        mDefaultWechatTv.setText("默认账户");
                        mDefaultAlipayTv.setBgColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                        mDefaultAlipayTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.white));
                        mDefaultAlipayTv.setText("设为默认");
                    }
                } else {
                    mDefaultAlipayTv.setStrokeColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                    mDefaultAlipayTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                    mDefaultAlipayTv.setText("设为默认");
                    mDefaultWechatTv.setStrokeColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                    mDefaultWechatTv.setContentColor(ContextCompat.getColor(CashAccountActivity.this, R.color.theme_color));
                    mDefaultWechatTv.setText("设为默认");
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(CashAccountActivity.this,message);
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Receives the result of the WeChat sign-in started from the bind click. Only completion and
     * error are handled.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            ParamInfo paramInfo = new ParamInfo();
            // Reads the "openid" and "name" entries of the returned user-info map. They become the
            // app_openid and app_username that requestAccount later checks and displays.
            paramInfo.app_openid = map.get("openid");
            paramInfo.app_username = map.get("name");
            paramInfo.type = "app";
            requestBindAccount(paramInfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the throwable's message together with a fixed prefix in a long toast.
            Toast.makeText(CashAccountActivity.this, "微信登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Shared by both bind paths, and the caller fills in the type and account fields. Success
     * triggers a refetch instead of updating views directly. A server rejection shows the server's
     * message, and a transport failure shows a fixed network toast.
     */
    private void requestBindAccount(ParamInfo paramInfo) {
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestBindAccount(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                requestAccount();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(CashAccountActivity.this,message);
            }

            @Override
            public void onFailure(String reason) {
                ToastUtil.show(CashAccountActivity.this,"网络不可用，请检查网络");
            }
        });
    }
}
