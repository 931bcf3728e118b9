/*
 * Shows one consultation order's detail to either the expert or the user who booked it, chosen by
 * the "is_expert" extra read in initView. Each load path requests the order detail and stores it
 * in detail; the user path also stores expert. It then sets the status icon, the countdown, the
 * button labels and the leftstatus/rightstatus action strings from status_label and
 * comment_status. Button clicks match those action strings to cancel, open chat, pay or rate.
 * Payment choices arrive as RxBus "pay" events and go to the inherited pay call, and a confirmed
 * payment starts a once-per-second paid-status poll driven by handler.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.activity.PayActivity;
import com.tellator.edu.activity.ScoreActvity;
import com.tellator.edu.dialog.PayDialog;
import com.tellator.edu.dialog.TipDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 咨询订单详情页
 */
public class AskOrderDetailActivity extends PayActivity {

    /**
     * The bound views below are filled by the load callbacks. initView shows either the expert
     * card (mExportLl) or the user card (mUserLl) and hides the other, depending on the viewer's
     * role.
     */
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_downtime_ll)
    LinearLayout mDownTimeLl;
    /**
     * Started only by the user-side load for the 待开始/未开始 states, with the number of milliseconds
     * left until djsTemp.
     */
    @BindView(R.id.m_downtime_tv)
    CountdownView mDownTimeTv;
    @BindView(R.id.m_status_iv)
    ImageView mStatusIv;
    @BindView(R.id.m_order_id_tv)
    TextView mOrderIdTv;
    @BindView(R.id.m_date_tv)
    TextView mDateTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_ask_tv)
    TextView mAskTv;
    @BindView(R.id.m_user_iv)
    ImageView mUserIv;
    @BindView(R.id.m_export_ll)
    RelativeLayout mExportLl;
    @BindView(R.id.m_addr_tv)
    TextView mAddrTv;
    @BindView(R.id.m_department_tv)
    TextView mDepartmentTv;
    @BindView(R.id.m_verify_iv)
    ImageView mVerifyIv;
    @BindView(R.id.m_verify_tv)
    TextView mVerifyTv;
    @BindView(R.id.m_nickname_tv)
    TextView mNickNameTv;
    @BindView(R.id.m_eva_star)
    SimpleRatingBar mEvaStar;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_level_tv)
    GradientView mLevelTv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_hobby1_tv)
    GradientView mHobby1Tv;
    @BindView(R.id.m_hobby2_tv)
    GradientView mHobby2Tv;
    @BindView(R.id.m_hobby3_tv)
    GradientView mHobby3Tv;
    @BindView(R.id.m_left_tv)
    TextView mLeftTv;
    @BindView(R.id.m_again_tv)
    GradientView mAgainTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;

    @BindView(R.id.m_pic_fl)
    FrameLayout mPicFl;
    @BindView(R.id.m_user_ll)
    LinearLayout mUserLl;
    @BindView(R.id.m_eva_ll)
    LinearLayout mEvaLl;
    @BindView(R.id.m_comment_title_tv)
    TextView mCommentTitleTv;
    @BindView(R.id.m_comment_star)
    SimpleRatingBar mCommentStar;
    @BindView(R.id.m_comment_time_tv)
    TextView mCommentTimeTv;
    @BindView(R.id.m_comment_tv)
    TextView mCommentTv;
    /**
     * Holds the role-specific warning text set in initView; both load paths hide it once a
     * completed order with a comment is shown.
     */
    @BindView(R.id.m_tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    /**
     * Read from the "order_id" extra and sent with every request; an "oderinfo" pay event can
     * replace it.
     */
    String order_id;

    Long djsTemp;//倒计时结束时间（毫秒）
    /**
     * Only written by the "oderinfo" pay event.
     */
    String yuyueId;
    /**
     * "1" selects the expert view and any other value selects the user view; initView calls equals
     * on it, so the extra must be present.
     */
    String isexpert;
    /**
     * Last loaded order, written by both load paths; onPay and most click branches dereference it,
     * so they need a finished load first.
     */
    CourseInfo detail;
    /**
     * Written only by requestUserOrder; the user-side chat buttons read its user_id and nickname.
     */
    ExpertInfo expert;
    /**
     * The actions the bottom buttons currently stand for. onViewClicked matches on these, not on
     * the visible text, so a label and its action can differ, as in the user-side 进行中 state.
     */
    String leftstatus, rightstatus;

    /**
     * Created during activity construction, so it runs on the main looper; message 1000 is the
     * poll tick that requestCheckOrder schedules to re-run itself.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                requestCheckOrder();
            }
            return false;
        }
    });


    @Override
    protected int setLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Reads the extras, styles the header and picks the role before any request is sent, because
     * both the request choice and the card visibility depend on isexpert.
     */
    @Override
    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
        isexpert = getIntent().getStringExtra("is_expert");

        // Registration must happen before the page can react to "pay" or "refresh" posts;
        // onDestroy undoes it.
        RxBus.get().register(this);
        mTitleTv.setText("订单详情");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        // The root is made transparent and handed to Utils.setStatusBar so the header can sit
        // under the status bar.
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Utils.setStatusBar(this, mRootCl);

        if (isexpert.equals("1")) {
            requestExperOrder();
            mTipTv.setText("取消订单会影响您的综合评价，请谨慎操作");
            mExportLl.setVisibility(View.GONE);
            mUserLl.setVisibility(View.VISIBLE);
        } else {
            requestUserOrder();
            mExportLl.setVisibility(View.VISIBLE);
            mUserLl.setVisibility(View.GONE);
            mTipTv.setText("已开始的订单无法取消或退款，有任何问题，请联系客服处理");
        }
    }


    /**
     * Handles "pay" bus events on the main thread. It reads detail.order_id before checking the
     * type, so detail must already be loaded even for the "pay_success" or "oderinfo" events.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("pay")
    })
    public void onPay(PayEvent event) {
        String type = event.type;
        ParamInfo param1 = new ParamInfo();
        param1.order_id = detail.order_id;
        Gson gson = new Gson();
        // Each payment code is serialized with the order id and passed to the inherited pay with a
        // channel number: 7 for "wxpay" and 8 for "alipay". For example, event.price "150" becomes
        // 150.0f.
        if (type.equals("wxpay")) {
            param1.code = "wxpay";
            String params = gson.toJson(param1);
            Pay(Float.parseFloat(event.price), params, 7);
        } else if (type.equals("alipay")) {
            param1.code = "alipay";
            String params = gson.toJson(param1);
            Pay(Float.parseFloat(event.price), params, 8);
        } else if (type.equals("pay_success")) {
            // The success event alone does not refresh the page; requestCheckOrder asks the server
            // and keeps polling until the order reports paid.
            requestCheckOrder();
            ToastUtil.show(this, "支付成功");
            // 启动订单状态查询
        } else if (type.equals("pay_fail")) {
            ToastUtil.show(this, "支付失败，请重试!");
        } else if (type.equals("oderinfo")) {
            order_id = event.order_id;
            yuyueId = event.yuyue_id;
        }
    }


    /**
     * Only "order" refresh events reload the page. The "updata_order" events this class posts
     * after a cancel do not match, so they do not trigger a second reload here.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(RefreshEvent event) {
        if (event.type.equals("order")) {
            if (isexpert.equals("1")) {
                requestExperOrder();
            } else {
                requestUserOrder();
            }
        }
    }


    /**
     * Thin wrapper that forwards to the inherited pay unchanged.
     */
    private void Pay(float price, String params1, int payType) {
        pay(price, params1, payType);
    }

    /**
     * One Intent is created up front and each branch fills it in. Which branch runs depends on the
     * role and on the leftstatus/rightstatus strings set by the last load.
     */
    @OnClick({R.id.m_back_iv, R.id.m_again_tv, R.id.m_right_tv, R.id.m_left_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_left_tv:
                if (isexpert.equals("1")) {
                    // In the expert view, the comparisons are written with the constant first, so
                    // a null leftstatus (before any load sets it) simply matches nothing.
                    if ("取消订单".equals(leftstatus)) {
                        onCancle(1);
                    } else if ("咨询记录".equals(leftstatus)) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(detail.user_id);
                        chatInfo.setChatName(detail.nickname);
                        intent.setClass(AskOrderDetailActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // The chat screen is started with FLAG_ACTIVITY_NEW_TASK. Every chat
                        // branch uses conversation type 1 and the other party's user id.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    if (leftstatus.equals("取消订单")) {
                        onCancle(2);
                    } else if (leftstatus.equals("咨询记录")) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(expert.user_id);
                        chatInfo.setChatName(expert.nickname);
                        intent.setClass(AskOrderDetailActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (leftstatus.equals("去支付")) {
                        int sxs = (int) ((Long.parseLong(detail.end_time) - Long.parseLong(detail.start_time)) / 1800);
                        mTimeTv.setText(Utils.convertDate(detail.start_time, "HH:mm") + "～" + Utils.convertDate(detail.end_time, "HH:mm") + "(" + (sxs * 0.5f) + "小时)");
                        int price = sxs * Integer.parseInt(detail.amount);

                        // 支付
                        PayDialog payDialog = new PayDialog(this);
                        payDialog.setType("ask");
                        payDialog.setPrice(price + "");
                        payDialog.show();
                    }
                }
                break;
            case R.id.m_right_tv:
                if (isexpert.equals("1")) {
                    // In the expert view, the right button has only the chat action; "我要评价" is
                    // never assigned in the expert load.
                    if (rightstatus.equals("进入咨询")) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(detail.user_id);
                        chatInfo.setChatName(detail.username);
                        intent.setClass(AskOrderDetailActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    if (rightstatus.equals("进入咨询")) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(expert.user_id);
                        chatInfo.setChatName(expert.nickname);
                        intent.setClass(AskOrderDetailActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (rightstatus.equals("我要评价")) {
                        intent.setClass(AskOrderDetailActivity.this, ScoreActvity.class);
                        intent.putExtra("type", "order");
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.m_again_tv:
                // While unpaid, this button opens the payment sheet with detail.amount as the
                // price. Otherwise it opens the expert's page and finish() closes this one, so
                // back navigation skips it.
                if ("待支付".equals(detail.status_label)) {
                    int sxs = (int) ((Long.parseLong(detail.end_time) - Long.parseLong(detail.start_time)) / 1800);
                    mTimeTv.setText(Utils.convertDate(detail.start_time, "HH:mm") + "～" + Utils.convertDate(detail.end_time, "HH:mm") + "(" + (sxs * 0.5f) + "小时)");

                    // 支付
                    PayDialog payDialog = new PayDialog(this);
                    payDialog.setType("ask");
                    payDialog.setPrice(detail.amount);
                    payDialog.show();
                } else {
                    intent.setClass(AskOrderDetailActivity.this, TeacherActivity.class);
                    intent.putExtra("expert_id", detail.expert_id);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消订单
     */
    private void onCancle(int role) {
        // Asks for confirmation first. Role 1 sends the expert cancel request and any other role
        // sends the user cancel request, and only after the dialog's onChoice callback fires.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setType("order");
        tipDialog.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String path) {
                if (role == 1) {
                    requestCancleExpert();
                } else {
                    requestCancleUser();
                }
            }
        });
        tipDialog.show();
    }

    /**
     * 专家取消订单
     */
    private void requestCancleExpert() {
        ParamInfo param1 = new ParamInfo();
        param1.order_id = order_id;
        ParamInfo paramBean = Utils.getParamInfo(param1);
        // On success, the expert view is reloaded so the new status drives the buttons, and then a
        // "refresh" event tells other subscribers that the order list changed. A network failure
        // shows a fixed message, while a server rejection shows the server's own message.
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCancleExpert(paramBean), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                requestExperOrder();
                RxBus.get().post("refresh", new RefreshEvent("updata_order"));
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(AskOrderDetailActivity.this, "订单取消失败，请稍后重试！");
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AskOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * 用户取消订单
     */
    private void requestCancleUser() {
        ParamInfo param1 = new ParamInfo();
        param1.order_id = order_id;
        ParamInfo paramBean = Utils.getParamInfo(param1);
        // Same flow as the expert cancel, but it calls the user endpoint and reloads the user view
        // afterwards.
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCancleUser(paramBean), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                requestUserOrder();
                RxBus.get().post("refresh", new RefreshEvent("updata_order"));
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(AskOrderDetailActivity.this, "订单取消失败，请稍后重试！");
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AskOrderDetailActivity.this, message);
            }
        });
    }


    /**
     * Loads the booking-side detail, stores detail and expert, fills the order fields, applies the
     * status-specific layout and then fills the expert card.
     */
    private void requestUserOrder() {
        ParamInfo param1 = new ParamInfo();
        param1.order_id = order_id;
        ParamInfo paramBean = Utils.getParamInfo(param1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUserOrderDetail(paramBean), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                detail = data.yuyue;
                expert = data.expert;
                // The id shown comes from the field that was sent, not from the response.
                mOrderIdTv.setText(order_id);
                mDateTv.setText(Utils.convertDate(detail.start_time, "yyyy-MM-dd"));
                // Times are in seconds and are counted in half-hour slots, with integer division
                // dropping any partial slot. For example, a start of 1600000000 and an end of
                // 1600005400 give 5400/1800 = 3 slots, shown as "(1.5小时)"; a 2700 s span gives 1
                // slot, shown as 0.5 hours.
                int sxs = (int) ((Long.parseLong(detail.end_time) - Long.parseLong(detail.start_time)) / 1800);
                mTimeTv.setText(Utils.convertDate(detail.start_time, "HH:mm") + "～" + Utils.convertDate(detail.end_time, "HH:mm") + "(" + (sxs * 0.5f) + "小时)");
                mPriceTv.setText("¥" + detail.amount);
                mAskTv.setText(detail.content);
                // 设置不同状态下的界面
                if (detail.status_label.equals("已取消")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_cancle);
                    mBottomLl.setVisibility(View.GONE);
                    mDownTimeLl.setVisibility(View.GONE);
                } else if (detail.status_label.equals("待开始") || detail.status_label.equals("未开始")) {
                    // djs_time is seconds left, and the end time is built from the current time
                    // truncated to whole seconds. For example, with now = 1000500 ms and djs_time
                    // = 60, djsTemp = (1000 + 60) × 1000 = 1060000, and the countdown starts at
                    // 59500 ms.
                    djsTemp = (System.currentTimeMillis() / 1000 + Long.parseLong(detail.djs_time)) * 1000;
                    mDownTimeLl.setVisibility(View.VISIBLE);
                    mDownTimeTv.start(djsTemp - System.currentTimeMillis());
                    mStatusIv.setImageResource(R.mipmap.icon_order_start);
                    mLeftTv.setVisibility(View.VISIBLE);
                    mRightTv.setVisibility(View.VISIBLE);
                    mAgainTv.setText("再次预约");
                    mLeftTv.setText("取消订单");
                    mRightTv.setText("进入咨询");
                    leftstatus = "取消订单";
                    rightstatus = "进入咨询";
                } else if (detail.status_label.equals("进行中")) {
                    mStatusIv.setVisibility(View.GONE);
                    mAgainTv.setText("再次预约");
                    mRightTv.setText("发起咨询");
                    rightstatus = "进入咨询";
                    mRightTv.setBackgroundResource(R.drawable.rect_theme_20);
                    mLeftTv.setVisibility(View.GONE);
                } else if (detail.status_label.equals("已完成") && detail.comment_status.equals("1")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_eva);
                    mLeftTv.setText("咨询记录");
                    mLeftTv.setTextColor(ContextCompat.getColor(AskOrderDetailActivity.this, R.color.theme_color));
                    mLeftTv.setBackgroundResource(R.drawable.rect_theme_white_20);
                    mRightTv.setVisibility(View.GONE);
                    mEvaLl.setVisibility(View.VISIBLE);
                    mTipLl.setVisibility(View.GONE);
                    mCommentTitleTv.setText("我的评价");
                    mCommentStar.setRating(Float.parseFloat(detail.score));
                    mCommentTv.setText(detail.comment);
                    mCommentTimeTv.setText(Utils.convertDate(detail.comment_time, "yyyy-MM-dd HH:mm"));
                    leftstatus = "咨询记录";
                    rightstatus = "";
                } else if (detail.status_label.equals("已完成") && detail.comment_status.equals("0")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_over);
                    mLeftTv.setText("咨询记录");
                    mLeftTv.setTextColor(ContextCompat.getColor(AskOrderDetailActivity.this, R.color.theme_color));
                    mLeftTv.setBackgroundResource(R.drawable.rect_theme_white_20);
                    mRightTv.setText("我要评价");
                    mRightTv.setBackgroundResource(R.drawable.rect_theme_20);
                    leftstatus = "咨询记录";
                    rightstatus = "我要评价";
                } else {
                    mStatusIv.setImageResource(R.mipmap.icon_order_start);
                    mLeftTv.setVisibility(View.GONE);
                    mRightTv.setVisibility(View.GONE);
                    mAgainTv.setText("支付订单");
                }

                // 展示专家信息
                GlideLoader.init(AskOrderDetailActivity.this).applyDefault("circle").load(expert.face).into(mHeadIv);
                mLevelTv.setText(expert.level_title);
                if (Utils.isEmpty(expert.nickname)) {
                    mNameTv.setText("");
                } else {
                    mNameTv.setText(expert.nickname);
                }

                // The verified badge appears only when expert.is_expert is "1"; otherwise both
                // badge views are hidden.
                if (expert.is_expert.equals("1")) {
                    mVerifyIv.setImageResource(R.mipmap.my_icon_vertifed);
                    mVerifyTv.setText("已认证");
                } else {
                    mVerifyIv.setVisibility(View.GONE);
                    mVerifyTv.setVisibility(View.GONE);
                }

                // Specialties are separated by "、" and spread over up to three tags. "A、B" gives 2
                // entries, so the first tag shows A, the second shows B and the third is hidden.
                // An empty string splits into one empty entry, which lands in case 1. More than
                // three entries match no case, so all three tags keep their earlier state.
                String[] strArray = expert.good_title.split("、");
                switch (strArray.length) {
                    case 0:
                        mHobby1Tv.setVisibility(View.GONE);
                        mHobby2Tv.setVisibility(View.GONE);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 1:
                        mHobby1Tv.setText(strArray[0]);
                        mHobby2Tv.setVisibility(View.GONE);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 2:
                        mHobby1Tv.setText(strArray[0]);
                        mHobby2Tv.setText(strArray[1]);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 3:
                        mHobby1Tv.setText(strArray[0]);
                        mHobby2Tv.setText(strArray[1]);
                        mHobby3Tv.setText(strArray[2]);
                        break;
                }

                // An empty average becomes "0" before parsing, so the rating bar shows zero stars.
                if (Utils.isEmpty(expert.avg_score)) {
                    expert.avg_score = "0";
                }
                mEvaStar.setRating(Float.parseFloat(expert.avg_score));
                mAddrTv.setText(expert.province_name);
                mDepartmentTv.setText(expert.part);
            }

            // Transport failures are ignored without a message, while server rejections in
            // onDefeat show the server's text.
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AskOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * Loads the expert-side detail. Unlike the user path, it stores only detail, starts no
     * countdown and fills the user card from detail.face and detail.username instead of an expert
     * card.
     */
    private void requestExperOrder() {
        ParamInfo param1 = new ParamInfo();
        param1.order_id = order_id;
        ParamInfo paramBean = Utils.getParamInfo(param1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestExpertOrderDetail(paramBean), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                detail = data.yuyue;
                mOrderIdTv.setText(order_id);
                mDateTv.setText(Utils.convertDate(detail.start_time, "yyyy-MM-dd"));
                int sxs = (int) ((Long.parseLong(detail.end_time) - Long.parseLong(detail.start_time)) / 1800);
                mTimeTv.setText(Utils.convertDate(detail.start_time, "HH:mm") + "～" + Utils.convertDate(detail.end_time, "HH:mm") + "(" + (sxs * 0.5f) + "小时)");
                mPriceTv.setText("¥" + detail.amount);
                mAskTv.setText(detail.content);
                // 设置不同状态下的界面
                if (detail.status_label.equals("已取消")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_cancle);
                    mBottomLl.setVisibility(View.GONE);
                } else if (detail.status_label.equals("待开始") || detail.status_label.equals("未开始")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_start);
                    mLeftTv.setText("取消订单");
                    mRightTv.setText("进入咨询");
                    leftstatus = "取消订单";
                    rightstatus = "进入咨询";
                } else if (detail.status_label.equals("进行中")) {
                    mStatusIv.setVisibility(View.GONE);
                    mLeftTv.setText("取消订单");
                    mRightTv.setText("进入咨询");
                    rightstatus = "进入咨询";
                    mRightTv.setBackgroundResource(R.drawable.rect_theme_20);
                    mLeftTv.setVisibility(View.GONE);
                } else if (detail.status_label.equals("已完成") && detail.comment_status.equals("1")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_eva);
                    mLeftTv.setText("咨询记录");
                    mLeftTv.setTextColor(ContextCompat.getColor(AskOrderDetailActivity.this, R.color.theme_color));
                    mLeftTv.setBackgroundResource(R.drawable.rect_theme_white_20);
                    mRightTv.setVisibility(View.GONE);
                    mTipLl.setVisibility(View.GONE);
                    mEvaLl.setVisibility(View.VISIBLE);
                    mCommentTitleTv.setText("获得评价");
                    mCommentStar.setRating(Float.parseFloat(detail.score));
                    mCommentTv.setText(detail.comment);
                    mCommentTimeTv.setText(Utils.convertDate(detail.comment_time, "yyyy-MM-dd HH:mm"));
                    leftstatus = "咨询记录";
                    rightstatus = "";
                } else if (detail.status_label.equals("已完成") && detail.comment_status.equals("0")) {
                    mStatusIv.setImageResource(R.mipmap.icon_order_over);
                    mLeftTv.setText("咨询记录");
                    mLeftTv.setTextColor(ContextCompat.getColor(AskOrderDetailActivity.this, R.color.theme_color));
                    mLeftTv.setBackgroundResource(R.drawable.rect_theme_white_20);
                    mRightTv.setVisibility(View.GONE);
                    leftstatus = "咨询记录";
                    rightstatus = "";
                }

                // 展示用户信息
                GlideLoader.init(AskOrderDetailActivity.this).applyDefault("circle").load(detail.face).into(mUserIv);
                mNickNameTv.setText(detail.username);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AskOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * Asks whether the order is paid. If is_payed is "0", it posts message 1000 with a 1000 ms
     * delay, and handler calls back into this method, so the check repeats about once a second.
     * Any other value reloads the user-side detail. A failure or rejection posts nothing, so
     * polling stops there.
     */
    private void requestCheckOrder() {
        ParamInfo param1 = new ParamInfo();
        param1.order_id = order_id;
        ParamInfo paramBean = Utils.getParamInfo(param1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCheckOrder(paramBean), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                String is_payed = data.is_payed;
                if (is_payed.equals("0")) {
                    handler.sendEmptyMessageDelayed(1000, 1000);
                } else {
                    requestUserOrder();
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AskOrderDetailActivity.this, message);
            }
        });
    }


    /**
     * Removing all messages with a null token cancels any pending poll tick, so no request fires
     * after the page is gone. Unregistering releases the bus subscription made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }
}
