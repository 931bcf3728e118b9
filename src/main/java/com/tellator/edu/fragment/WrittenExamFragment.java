/*
 * Shows one paid course page. It fetches the price, HTML description and bought flag for the fixed
 * type "bwktgwybs". The buy button either opens a PayDialog with that price or, once bought, posts
 * a "refresh" event for index 1 and opens MainActivity at index 1. "pay" events are routed as in
 * VipFragment, except that the product type is always the fixed string and a refresh re-fetches
 * this course. isBuy, price, orderId and needAddr are shared between the network callback, the
 * click handler and onPay.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.subject.AddressActivity;
import com.tellator.edu.dialog.PayDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.AppPay;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.WebViewForScrollView;

/**
 * 功能描述：笔试考官
 */

public class WrittenExamFragment extends Fragment {


    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.webview)
    WebViewForScrollView webview;
    @BindView(R.id.m_buy_tv)
    GradientView mBuyTv;
    /**
     * Price from the last response, null until one arrives, handed to PayDialog unchanged.
     */
    String price, url;
    /**
     * Stays false until a response reports the course bought; it decides what the button does.
     */
    boolean isBuy = false;
    String orderId, needAddr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_written_exam, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        webview.setBackgroundColor(0);                                       //设置背景色
        webview.getBackground().setAlpha(0);                                 //设置填充透明度 范围：0-255
        requestExam();
    }

    /**
     * This fragment answers only while it sits at pager position 1; position 0 belongs to
     * VipFragment.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("pay")})
    public void onPay(PayEvent payEvent) {
        if (((ViewPager) getView().getParent()).getCurrentItem() != 1) {   // the three pages all listen: only the one shown pays
            return;
        }
        String type = payEvent.type;
        if (type.equals("wxpay")) {
            // The product type is fixed here, not taken from the event.
            Pay(Float.parseFloat(payEvent.price), "bwktgwybs", 3);
        } else if (type.equals("alipay")) {
            Pay(Float.parseFloat(payEvent.price), "bwktgwybs", 4);
        } else if (type.equals("pay_success")) {
            ToastUtil.show(getActivity(), "支付成功");
            // "1" opens the address screen with the order id; otherwise the course data is fetched
            // again so the button can switch to its bought state.
            if (needAddr.equals("1")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddressActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            } else {
                requestExam();
            }
        } else if (type.equals("pay_fail")) {
            ToastUtil.show(getActivity(), "支付失败，请重试!");
        } else if (type.equals("oderinfo")) {
            orderId = payEvent.order_id;
            needAddr = payEvent.need_addr;
        } else if (type.equals("buy_ok")) {
            requestExam();
        }
    }

    private void Pay(float price, String vipType, int type) {
        AppPay appPay = new AppPay(getActivity());
        appPay.pay(price, vipType, type);
    }

    @OnClick(R.id.m_buy_tv)
    public void onViewClicked() {
        if (isBuy) {
            // The refresh event and the MainActivity extra both carry index 1, so listeners and
            // the opened screen agree on the same index.
            RefreshEvent refreshEvent = new RefreshEvent("subject_index");
            refreshEvent.index = 1;
            RxBus.get().post("refresh", refreshEvent);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else {
            PayDialog payDialog = new PayDialog(getActivity());
            // "price" mode uses the single price from the last response.
            payDialog.setType("price");
            payDialog.setPrice(price);
            payDialog.show();
        }
    }

    private void requestExam() {
        ParamInfo paramInfo = new ParamInfo();
        // The type is set before the object goes through Utils.getParamInfo, and the returned
        // object is what gets sent.
        paramInfo.type = "bwktgwybs";
        paramInfo = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExam(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                price = data.price;
                webview.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
                // Only "0" means not bought. Any other value marks it bought and makes the button
                // lead to the course.
                if (data.have_buy.equals("0")) {
                    mBuyTv.setText("立即购买");
                    isBuy = false;
                } else {
                    isBuy = true;
                    // The bought branch explicitly makes the button clickable.
                    mBuyTv.setClickable(true);
                    mBuyTv.setText("您已购买本课程，前往部委课堂学习吧");
                }
                url = data.link;
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                // Shows the server's message.
                ToastUtil.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops "pay" events reaching this fragment.
        RxBus.get().unregister(this);
    }
}
