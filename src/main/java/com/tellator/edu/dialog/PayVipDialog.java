/*
 * Shows a VIP purchase dialog with a price and an older price, and on the pay row opens a
 * PayDialog in "price" mode that carries the same price. setPrice must be called before show(),
 * because onCreate reads both fields only once, when the content is first built. Later calls do
 * not refresh the texts.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.personal.baseutils.utils.BaseUtils;

/**
 * VIP课程购买
 */
public class PayVipDialog extends Dialog {
    Context context;
    String price;
    String oldPrice;
    @BindView(R.id.m_close_iv)
    ImageView mCloseIv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_old_price_tv)
    TextView mOldPriceTv;

    public PayVipDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

     /**
     * 设置价格与原价
     */
    public void setPrice(String price,String oldPrice) {
        this.price = price;
        this.oldPrice = oldPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_vip);
        ButterKnife.bind(this);
        // The width is the value from BaseUtils.getScreenW less 80dp converted by dip2px, so the
        // dialog sits inset from the window edges. The height wraps its content.
        getWindow().setLayout(BaseUtils.getScreenW(context) - BaseUtils.dip2px(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPriceTv.setText(price);
        // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
        // anti-aliasing back on.
        mOldPriceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mOldPriceTv.getPaint().setAntiAlias(true);
        // Only the old price gets the "¥" prefix here; price is shown exactly as passed.
        mOldPriceTv.setText("¥"+oldPrice);
    }

    @OnClick({R.id.m_close_iv, R.id.m_pay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_pay_ll:
                PayDialog dialog = new PayDialog(context);
                dialog.setType("price");
                dialog.setPrice(price);
                dialog.show();
                // Dismisses after PayDialog is shown, so only the payment dialog stays on screen.
                dismiss();
                break;
        }
    }
}
