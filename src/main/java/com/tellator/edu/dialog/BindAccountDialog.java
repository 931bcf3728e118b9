/*
 * Bottom-anchored dialog that collects a payment account and the account holder's name.
 * ButterKnife binds the views in onCreate, and both the close icon and the confirm button go to
 * onViewClicked. Confirm shows a toast and leaves the dialog open if either field is empty.
 * Otherwise it passes both strings to onCallBackListener and closes.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class BindAccountDialog extends Dialog {


    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_account_et)
    EditText mAccountEt;
    @BindView(R.id.m_name_et)
    EditText mNameEt;

    String type;
    String account;
    String name;
    Context context;

    public BindAccountDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public interface OnCallBackListener{
        void onBindAli(String zfbAccount, String zfbName);
    }

    /**
     * Must be set before confirm is tapped, because onViewClicked calls it directly once both
     * fields are filled.
     */
    OnCallBackListener onCallBackListener;
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_account);
        // Binding has to follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Set after setContentView: full width, height from content, pinned to the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                account = mAccountEt.getText().toString();
                name = mNameEt.getText().toString();
                // The account is checked before the name. Each failed check returns early, so the
                // dialog stays open with the typed text kept.
                if(Utils.isEmpty(account)){
                    ToastUtil.show(context,"请输入支付宝账户");
                    return;
                }
                if(Utils.isEmpty(name)){
                    ToastUtil.show(context,"请输入支付宝姓名");
                    return;
                }

                onCallBackListener.onBindAli(account, name);
                dismiss();
                break;
        }
    }
}
