/*
 * Lets the user choose a plan and a payment channel, then posts a PayEvent under the RxBus "pay"
 * tag and dismisses; the dialog does not pay anything itself. When type is "vip" it offers
 * half-year and year prices, and otherwise it shows a single price. The caller must call setType,
 * plus setVipPrice or setPrice, before showing, because onCreate reads those values. onCreate sets
 * the defaults (half-year, "wxpay"). Taps update vipType, price and payWay and repaint the
 * selection through showVip and showPay. Confirm copies the current state into the event.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.widget.GradientView;

/**
 * 支付窗口
 */
public class PayDialog extends Dialog {

    /**
     * A null value makes onCreate throw. Any value other than "vip" shows the single-price layout.
     */
    String type;//vip 会员

    /**
     * Attached to the event only when type is "vip".
     */
    String vipType;//viphalf vipyear

    String yearVipPrice;

    String halfYearVipPrice;

    /**
     * Amount put on the event. For vip it is overwritten by the selected plan; for example,
     * tapping the year option sets it to yearVipPrice.
     */
    String price;

    /**
     * Starts as "wxpay" in onCreate and changes only when a payment row is tapped.
     */
    String payWay;//wxpay alipay

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_vip_ll)
    LinearLayout mVipLl;
    @BindView(R.id.m_left_price_ll)
    LinearLayout mLeftPriceLl;
    @BindView(R.id.m_left_price_tv)
    TextView mLeftPriceTv;
    @BindView(R.id.m_left_months_tv)
    TextView mLeftMonthsTv;
    @BindView(R.id.m_right_price_ll)
    LinearLayout mRightPriceLl;
    @BindView(R.id.m_right_price_tv)
    TextView mRightPriceTv;
    @BindView(R.id.m_right_months_tv)
    TextView mRightMonthsTv;
    @BindView(R.id.m_price_ll)
    LinearLayout mPriceLl;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_choice_wechat_iv)
    ImageView mChoiceWechatIv;
    @BindView(R.id.m_wechat_ll)
    LinearLayout mWechatLl;
    @BindView(R.id.m_choice_alipay_iv)
    ImageView mChoiceAlipayIv;
    @BindView(R.id.m_alipay_ll)
    LinearLayout mAlipayLl;
    @BindView(R.id.m_sure_tv)
    GradientView mSureTv;

    Context context;

    public PayDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setVipPrice(String halfYearVipPrice, String yearVipPrice) {
        this.halfYearVipPrice = halfYearVipPrice;
        this.yearVipPrice = yearVipPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // In the vip layout each price gets a ¥ prefix; for example, a halfYearVipPrice of "99" is
        // shown as "¥99".
        if (type.equals("vip")) {
            mVipLl.setVisibility(View.VISIBLE);
            mPriceLl.setVisibility(View.GONE);

            mTitleTv.setText("购买会员");
            mLeftPriceTv.setText("¥" + halfYearVipPrice);
            mRightPriceTv.setText("¥" + yearVipPrice);

            // The half-year plan is chosen by default. showVip is not called here, so the
            // highlight looks as the layout defines it until a plan is tapped.
            price = halfYearVipPrice;
            vipType = "viphalf";
        } else {
            mVipLl.setVisibility(View.GONE);
            mPriceLl.setVisibility(View.VISIBLE);

            mPriceTv.setText("¥" + price);
        }

        // Applies in both layouts. As with the plan, showPay is not called here, so the payment
        // highlight comes from the layout until a row is tapped.
        payWay = "wxpay";
    }

    @OnClick({R.id.m_close_iv, R.id.m_left_price_ll, R.id.m_right_price_ll, R.id.m_wechat_ll, R.id.m_alipay_ll, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_left_price_ll:
                vipType = "viphalf";
                price = halfYearVipPrice;
                showVip(1);
                break;
            case R.id.m_right_price_ll:
                vipType = "vipyear";
                price = yearVipPrice;
                showVip(2);
                break;
            case R.id.m_wechat_ll:
                //微信支付
                payWay = "wxpay";
                showPay(1);
                break;
            case R.id.m_alipay_ll:
                //支付宝支付
                payWay = "alipay";
                showPay(2);
                break;
            case R.id.m_sure_tv:
                // Built from the current selection state. vipType is set only for vip purchases,
                // and price is always set.
                PayEvent payEvent = new PayEvent(payWay);
                if (type.equals("vip")) {
                    payEvent.vipType = vipType;
                }
                payEvent.price = price;
                // Subscribers registered under the "pay" tag receive the event. The dialog
                // dismisses right away without waiting for any result.
                RxBus.get().post("pay", payEvent);
                dismiss();
                break;
        }
    }

    /**
     * 1 highlights WeChat and 2 highlights Alipay. Each row is styled separately, so any other
     * value leaves both unhighlighted.
     */
    private void showPay(int i) {
        mWechatLl.setBackgroundResource(i == 1 ? R.drawable.rect_theme_white_16 : R.drawable.rect_part_white_16);
        mChoiceWechatIv.setImageResource(i == 1 ? R.drawable.icon_select : R.drawable.icon_unselect);

        mAlipayLl.setBackgroundResource(i == 2 ? R.drawable.rect_theme_white_16 : R.drawable.rect_part_white_16);
        mChoiceAlipayIv.setImageResource(i == 2 ? R.drawable.icon_select : R.drawable.icon_unselect);
    }

    /**
     * Same scheme as showPay: 1 highlights the half-year card and 2 the year card. Each card's
     * background, price colour and months colour change together.
     */
    private void showVip(int i) {
        // 1 半年
        mLeftPriceLl.setBackgroundResource(i == 1 ? R.drawable.rect_theme_white_16 : R.drawable.rect_part_white_16);
        mLeftPriceTv.setTextColor(ContextCompat.getColor(context, i == 1 ? R.color.theme_color : R.color.title_color));
        mLeftMonthsTv.setTextColor(ContextCompat.getColor(context, i == 1 ? R.color.theme_color : R.color.third_txt_color));
        // 2 一年
        mRightPriceLl.setBackgroundResource(i == 2 ? R.drawable.rect_theme_white_16 : R.drawable.rect_part_white_16);
        mRightPriceTv.setTextColor(ContextCompat.getColor(context, i == 2 ? R.color.theme_color : R.color.title_color));
        mRightMonthsTv.setTextColor(ContextCompat.getColor(context, i == 2 ? R.color.theme_color : R.color.third_txt_color));

    }

}
