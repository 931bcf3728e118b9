package com.tellator.edu.activity.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.ConfirmDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/** 关于我们：应用名称和版本；登录后可注销账号（"user_id" extra, null or "0" when logged out). */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_version_tv)
    TextView mVersionTv;
    @BindView(R.id.m_delete_tv)
    TextView mDeleteTv;

    String userId;

    @Override
    protected int setLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("user_id");
        mTitleTv.setText("关于我们");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        mNameTv.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersionTv.setText(Utils.isEmpty(version) ? "" : "版本 " + version);
        boolean loggedIn = !Utils.isEmpty(Api.token) && !Utils.isEmpty(userId) && !userId.equals("0");
        mDeleteTv.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_tv:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage("注销后账号的所有数据将被删除且无法恢复，确定注销账号吗?");
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("确定注销", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestDelAccount();
                    }
                });
                dialog.show();
                break;
        }
    }

    /** 注销账号. On success the session is cleared the way logging out does (UserInfoActivity). */
    private void requestDelAccount() {
        ParamInfo info = new ParamInfo();
        info.user_id = userId;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestDelAccount(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                SPUtils.remove(AboutUsActivity.this, "userinfo");
                SPUtils.remove(AboutUsActivity.this, "token");
                Api.token = null;
                RxBus.get().post(RxBusAction.Refresh, new RefreshEvent(EventAction.userinfo));
                ToastUtil.show(AboutUsActivity.this, "账号已注销");
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(AboutUsActivity.this, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
