/*
 * Runs the booking screen for one expert slot. initView reads the expert record and sets a default
 * half-hour booking at the slot start; a time pick rewrites startTime, endTime and price; the pay
 * button checks the typed content and opens a PayDialog with that price. Payment then runs on
 * RxBus "pay" events: a method choice calls the inherited pay, "oderinfo" records the order id,
 * and a success or failure event opens the order detail screen with it.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.PayActivity;
import com.tellator.edu.dialog.ChoiceAskTime2Dialog;
import com.tellator.edu.dialog.PayDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/**
 * Screen for booking a consultation with an expert. It reads the "expert" extra, prices the
 * booking per half hour or per session, and hands payment to PayActivity by "pay" events on RxBus.
 */
public class AskOrderActivity extends PayActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_ask_time_tv)
    TextView mAskTimeTv;
    @BindView(R.id.m_ask_price_tv)
    TextView mAskPriceTv;
    @BindView(R.id.m_unit_tv)
    TextView mUnitTv;

    @BindView(R.id.m_start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.m_end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;

    /**
     * Set once in initView from the "expert" extra and read everywhere without a null check, so
     * the extra must be present.
     */
    ExpertInfo expert;
    String yuyueId;
    /**
     * 所选的时间
     */
    String choiceTime;

    /**
     * Numeric timestamp strings sent as start_time and end_time. initView sets them to the slot
     * start and start plus 30 × 60, and each accepted time pick replaces both.
     */
    String startTime;
    String endTime;

    /**
     * Snapshot taken when pay is tapped; onPay sends this, not the live EditText text.
     */
    String inputStr;

    /**
     * The unit amount times the half-hour count for type "1", or the amount alone otherwise.
     */
    float price;


    /**
     * Null until an "oderinfo" event arrives; both outcome branches pass it to the detail screen.
     */
    String orderId;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without that, the bus keeps delivering to this
        // instance.
        RxBus.get().register(this);

        expert = (ExpertInfo) getIntent().getSerializableExtra("expert");
        mTitleTv.setText("预约咨询");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Utils.setStatusBar(this, mRootCl);

        // Default end is start_time parsed as a number plus 1800, e.g. "3600" gives "5400". This
        // local shadows the field until it is copied below, and a non-numeric start_time throws
        // NumberFormatException.
        String endTime = Long.parseLong(expert.start_time) + 30 * 60 + "";
        mAskTimeTv.setText(Utils.convertDate(expert.start_time, "HH:mm") + "-" + Utils.convertDate(expert.end_time, "HH:mm"));
        mAskPriceTv.setText(expert.amount + "元");
        // "1" means per-half-hour pricing and any other type means per session; the time pick uses
        // the same test to choose the multiplier.
        if (expert.type.equals("1")) {
            mUnitTv.setText("/半小时");
        } else {
            mUnitTv.setText("/单次");
        }
        // Keeps only the day so that HH:mm values picked later can be joined to it and turned back
        // into timestamps.
        choiceTime = Utils.convertDate(expert.start_time, "yyyy-MM-dd");
        mStartTimeTv.setText(Utils.convertDate(expert.start_time, "HH:mm"));
        mEndTimeTv.setText(Utils.convertDate(endTime, "HH:mm"));
        startTime = expert.start_time;
        this.endTime = endTime;
        mTimeTv.setText("0.5小时");
        mPriceTv.setText("¥" + expert.amount);
        // amount must be a whole-number string, because Integer.parseInt throws on a value such as
        // "99.5".
        price = Integer.parseInt(expert.amount);

    }

    /**
     * Runs on the main thread, so the branches may show toasts and start activities directly; a
     * type that matches no branch is ignored.
     */
    @Subscribe(
            tags = {@Tag("pay")},
            thread = EventThread.MAIN_THREAD
    )
    public void onPay(PayEvent event) {
        String type = event.type;
        // Content, start and end come from the last pay tap and time pick, but only the two method
        // branches serialize them.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.expert_id = expert.expert_id;
        paramInfo.scheduling_id = expert.scheduling_id;
        paramInfo.content = inputStr;
        paramInfo.start_time = startTime;
        paramInfo.end_time = endTime;
        Gson gson = new Gson();
        if (type.equals("wxpay")) {
            paramInfo.code = "wxpay";
            String paramStr = gson.toJson(paramInfo);
            // The charged amount comes from event.price, not the price field. The action code 5
            // here, or 6 below, is passed through unchanged.
            Pay(Float.parseFloat(event.price), paramStr, 5);
        } else if (type.equals("alipay")) {
            paramInfo.code = "alipay";
            String paramStr = gson.toJson(paramInfo);
            Pay(Float.parseFloat(event.price), paramStr, 6);
        } else if (type.equals("pay_success")) {
            Intent intent = new Intent();
            intent.setClass(this, AskOrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_expert", "0");
            startActivity(intent);
            ToastUtil.show(this, "支付成功");
            finish();
        } else if (type.equals("pay_fail")) {
            Intent intent = new Intent();
            intent.setClass(this, AskOrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_expert", "0");
            startActivity(intent);
            finish();
        } else if (type.equals("oderinfo")) {
            orderId = event.order_id;
            yuyueId = event.yuyue_id;
        }
    }


    private void Pay(float amount, String paramStr, int action) {
        pay(amount, paramStr, action);
    }


    @OnClick({R.id.m_back_iv, R.id.m_pay_tv, R.id.m_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_pay_tv:
                // An empty entry stops here with a prompt, before any dialog opens.
                inputStr = mInputEt.getText().toString();
                if (Utils.isEmpty(inputStr)) {
                    ToastUtil.show(this, "请输入咨询内容");
                } else if (Utils.isEmpty(startTime)) {
                    ToastUtil.show(this, "请选择预约时间");
                } else {
                    PayDialog payDialog = new PayDialog(this);
                    payDialog.setType("ask");
                    payDialog.setPrice("" + price);
                    payDialog.show();
                }
                break;
            case R.id.m_time_ll:
                ChoiceAskTime2Dialog dialog = new ChoiceAskTime2Dialog(this);
                dialog.setTime(expert.start_time, expert.end_time);
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String time) {
                        // For "10:00-11:00", each half is joined to choiceTime as "<day> 10:00"
                        // and "<day> 11:00", then converted to a number.
                        String[] timeArr = time.split("-");
                        long start = Long.parseLong(Utils.convertTime(choiceTime + " " + timeArr[0], "yyyy-MM-dd HH:mm"));
                        long end = Long.parseLong(Utils.convertTime(choiceTime + " " + timeArr[1], "yyyy-MM-dd HH:mm"));
                        // Only a start after the end is rejected, and the earlier selection stays.
                        // Equal times pass and give zero half-hours.
                        if (start > end) {
                            ToastUtil.show(AskOrderActivity.this, "开始时间小于结束时间，请重新选择!");
                        } else {
                            startTime = start + "";
                            endTime = end + "";
                            mStartTimeTv.setText(timeArr[0]);
                            mEndTimeTv.setText(timeArr[1]);
                            // Integer division truncates. 10:00-11:15 is 4500 s / 1800 = 2
                            // half-hours, so a per-half-hour slot costs 2 × amount and the label
                            // reads "1.0小时"; a per-session slot costs its amount.
                            int half = (int) ((end - start) / (30 * 60));
                            price = Integer.parseInt(expert.amount) * (expert.type.equals("1") ? half : 1);
                            mTimeTv.setText(half * 0.5f + "小时");
                            mPriceTv.setText("¥" + price);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the initView registration so that pay events stop reaching this screen.
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_ask_order;
    }
}
