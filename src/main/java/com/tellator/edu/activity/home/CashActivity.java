/*
 * Runs the cash-withdrawal screen. On start it fetches the server's minimum amount into limit and
 * the input hint. The user picks WeChat (sent as "app") or Alipay through the two rows, and this
 * choice is held in payWay. The cash button checks the typed text as a whole number of at least
 * limit and then submits type and amount. payWay, limit and cashPrice are shared between the click
 * handler and the two requests.
 */
package com.tellator.edu.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

public class CashActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_choice_wechat_iv)
    ImageView mChoiceWechatIv;
    @BindView(R.id.m_wechat_ll)
    LinearLayout mWechatLl;
    @BindView(R.id.m_choice_alipay_iv)
    ImageView mChoiceAlipayIv;
    @BindView(R.id.m_alipay_ll)
    LinearLayout mAlipayLl;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_cash_tv)
    GradientView mCashTv;
    String inputStr;
    String payWay;
    /**
     * Holds the last value that parsed, and requestCash reads it. It is set before the minimum
     * check, so it can hold a value that was rejected.
     */
    int cashPrice;
    /**
     * Stays 0 until the minimum fetch succeeds. Before that, any parsed value of 0 or more passes
     * the check.
     */
    int limit;

    @Override
    protected int setLayout() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("提现");
        mRootCl.setBackgroundResource(R.color.white);
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        Utils.setStatusBar(this, mRootCl);

        // Matches the WeChat row. showPayWay is not called here, so the initial highlight is
        // whatever the layout declares.
        payWay = "app";

        requestCashLimit();
    }

    @OnClick({R.id.m_back_iv, R.id.m_cash_tv, R.id.m_wechat_ll, R.id.m_alipay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_cash_tv:
                inputStr = mInputEt.getText().toString();
                if(Utils.isEmpty(inputStr)) {
                    ToastUtil.show(this,"请输入提现金额");
                    return;
                }
                try {
                    // Integer.parseInt accepts only an optional sign and digits within int range.
                    // Inputs such as "10.5", "1e3" or "99999999999" land in the catch.
                    cashPrice = Integer.parseInt(inputStr);
                } catch (NumberFormatException e) {
                    ToastUtil.show(this,"请输入正确的提现金额");
                    return;
                }
                // For example, with limit 10 the input "9" is rejected with the minimum in the
                // message, and "10" goes on to submit.
                if(cashPrice < limit) {
                    ToastUtil.show(this,"提现金额最低" + limit + "元");
                    return;
                }
                requestCash();
                break;
            case R.id.m_wechat_ll:
                payWay = "app";
                showPayWay(1);
                break;
            case R.id.m_alipay_ll:
                payWay = "alipay";
                showPayWay(2);
                break;
        }
    }

    private void requestCashLimit() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCashLimit(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                mInputEt.setHint("最低" + data.min_price + "元起");
                // Stored for the check in the click handler. The hint is built from the same
                // string before it is parsed.
                limit = Integer.parseInt(data.min_price);
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(CashActivity.this, message);
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    private void requestCash() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.type = payWay;
        // The amount is sent as the parsed int turned back into text, so an input of "050" is sent
        // as "50".
        paramInfo.amount = cashPrice + "";
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCash(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // Success only shows a toast. The input and the screen stay as they were.
                ToastUtil.show(CashActivity.this,"提现提交成功");
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(CashActivity.this, message);
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Given 1, it highlights the WeChat row and its check icon. Given 2, it highlights the Alipay
     * row. Any other value shows both rows as unselected.
     */
    private void showPayWay(int i) {
        mWechatLl.setBackgroundResource(i == 1 ? R.drawable.rect_theme_white_8 : R.drawable.rect_part_white_8);
        mChoiceWechatIv.setImageResource(i == 1 ? R.drawable.icon_select : R.drawable.icon_unselect);
        mAlipayLl.setBackgroundResource(i == 2 ? R.drawable.rect_theme_white_8 : R.drawable.rect_part_white_8);
        mChoiceAlipayIv.setImageResource(i == 2 ? R.drawable.icon_select : R.drawable.icon_unselect);
    }
}
