/*
 * Bottom-anchored withdrawal dialog that runs in two stages, chosen by its title. Titled "申请提现",
 * it shows the amount, disables confirm when the amount is not positive, and on confirm opens a
 * second CashDialog titled "提现申请确认" with the amount, account and name, then closes. Under any
 * other title it prefills the fields and on confirm posts the withdrawal. On success it opens
 * BalanceActivity and closes; on defeat it shows the server's message. setTitle and setMoney must
 * be called before show, because onCreate reads them.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.mine.BalanceActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class CashDialog extends Dialog {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_account_et)
    EditText mAccountEt;
    @BindView(R.id.m_name_et)
    EditText mNameEt;
    @BindView(R.id.m_sure_tv)
    Button mSureTv;

    String title;
    String money;
    String account;
    String name;

    /**
     * False in the request stage and true in the confirmation stage; decides whether confirm
     * submits or opens the next stage.
     */
    boolean isCash = false;

    Context context;
    public CashDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setMoney(String money) {
        this.money = money;
        Log.e("#############", "money0000==" + money);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String account, String name) {
        this.account = account;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash);
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        Log.e("#############", "money==" + money);
        mTitleTv.setText(title);
        mPriceTv.setText("¥" + money);

        // title must be set before show, as it is dereferenced here.
        if (title.equals("申请提现")) {
            isCash = false;

            // Example: an empty or "0" amount parses to 0, so confirm becomes unclickable and
            // turns gray; "12.50" parses above 0 and stays clickable.
            if (Utils.isEmpty(money)) {
                money = "0";
            }
            if (Float.parseFloat(money) > 0) {
                mSureTv.setClickable(true);
            } else {
                // This runs after ButterKnife.bind has attached the click listener.
                // setOnClickListener makes a view clickable again, so calling setClickable(false)
                // afterwards keeps it in effect.
                mSureTv.setClickable(false);
                mSureTv.setBackgroundResource(R.drawable.rect_gray_20);
            }

        } else {
            isCash = true;
            // Confirmation stage: prefills the values that setInfo received from the first stage,
            // and they stay editable.
            if (!Utils.isEmpty(account)) {
                mAccountEt.setText(account);
            }
            if (!Utils.isEmpty(name)) {
                mNameEt.setText(name);
            }
        }
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // The fields are re-read on every confirm, so any edits made in the confirmation
                // stage are what gets submitted.
                account = mAccountEt.getText().toString();
                name = mNameEt.getText().toString();
                if(Utils.isEmpty(account)){
                    ToastUtil.show(context,"请输入支付宝账号");
                    return;
                }
                if(Utils.isEmpty(name)){
                    ToastUtil.show(context,"请输入收款人姓名");
                    return;
                }
                if (isCash) {
                    requestCash();
                } else {
                    // Hands off to the confirmation stage with the same context and the values
                    // just validated, then closes this dialog.
                    CashDialog cashDialog = new CashDialog(context);
                    cashDialog.setTitle("提现申请确认");
                    cashDialog.setMoney(money);
                    cashDialog.setInfo(account, name);
                    cashDialog.show();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Sends account and username through Utils.getParamInfo to requestExpertCash. Only onSuccess
     * opens BalanceActivity and closes the dialog. onFailure does nothing, so the dialog stays
     * open, and onDefeat shows the returned message.
     */
    private void requestCash() {
        ParamInfo info = new ParamInfo();
        info.account = account;
        info.username = name;
        ParamInfo body = Utils.getParamInfo(info);

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExpertCash(body), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                Data dataInfo = (Data) response.data;
                Intent intent = new Intent(context, BalanceActivity.class);
                context.startActivity(intent);
                CashDialog.this.dismiss();
            }
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(context, msg);
            }
        });
    }
}
