/*
 * Shows the "bwktgwyms" exam page as one page of a ViewPager. On view creation it binds views,
 * registers on RxBus and requests the exam. The response's HTML, price and bought state fill the
 * WebView and the buy button. The button either opens a PayDialog with the stored price or, once
 * bought, posts a "refresh" event and starts MainActivity at index 1. "pay" bus events can start a
 * wxpay or alipay payment, store order details, or reload the exam, and the bus registration lasts
 * until onDestroy.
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
 * 部委面试模式
 */

public class InterviewFragment extends Fragment {
    /**
     * Price text from the last successful exam response, shown by PayDialog; null until
     * requestExam succeeds.
     */
    String price;
    /**
     * Set from have_buy on each response and read by the buy button to choose between paying and
     * going to the course.
     */
    boolean isBuy = false;
    @BindView(R.id.webview)
    WebViewForScrollView webview;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_buy_tv)
    GradientView mBuyTv;
    /**
     * url comes from data.link. orderId and needAddr come from an "oderinfo" event and are read
     * when "pay_success" arrives, so that event must come first.
     */
    String url;
    String orderId;
    String needAddr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interview, null);
        ButterKnife.bind(this, view);
        // Registering makes onPay receive "pay" events; it is undone in onDestroy.
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        // A transparent colour plus zero background alpha let the fragment's own background show
        // behind the HTML.
        webview.setBackgroundColor(0);
        webview.getBackground().setAlpha(0);
        requestExam();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("pay")})
    public void onPay(PayEvent event) {
        if (((ViewPager) getView().getParent()).getCurrentItem() != 2) {   // the three pages all listen: only the one shown pays
            return;
        }
        // The type string selects the step. Both payment kinds start AppPay with the same product
        // key and differ only in paytype, 3 for wxpay and 4 for alipay; event.price is parsed as a
        // float, so "19.9" becomes 19.9f.
        String type = event.type;
        if (type.equals("wxpay")) {
            Pay(Float.parseFloat(event.price), "bwktgwyms", 3);
        } else if (type.equals("alipay")) {
            Pay(Float.parseFloat(event.price), "bwktgwyms", 4);
        } else if (type.equals("pay_success")) {
            ToastUtil.show(getActivity(), "支付成功");
            // Orders that need a delivery address open AddressActivity with the order id;
            // otherwise the exam is reloaded so the button switches to the bought state.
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
            orderId = event.order_id;
            needAddr = event.need_addr;
        } else if (type.equals("buy_ok")) {
            requestExam();
        }
    }

    /**
     * A new AppPay tied to the current activity is created for every payment.
     */
    private void Pay(float price, String type, int paytype) {
        AppPay appPay = new AppPay(getActivity());
        appPay.pay(price, type, paytype);
    }

    @OnClick(R.id.m_buy_tv)
    public void onViewClicked() {
        // isBuy reflects the last successful requestExam; before any response it is false, so the
        // dialog opens with a null price.
        if (isBuy) {
            // Index 1 is sent both in the RefreshEvent and as the "index" extra of the
            // MainActivity intent.
            RefreshEvent event = new RefreshEvent("subject_index");
            event.index = 1;//跳转到科目界面
            RxBus.get().post("refresh", event);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else {
            PayDialog dialog = new PayDialog(getActivity());
            dialog.setType("price");
            dialog.setPrice(price);
            dialog.show();
        }
    }

    /**
     * Loads the "bwktgwyms" exam and fills in the content, price, buy state and link. have_buy "0"
     * means not bought. Any other value makes the button lead to the course.
     */
    private void requestExam() {
        ParamInfo info = new ParamInfo();
        info.type = "bwktgwyms";
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExam(paramInfo)
                , new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // bean.data is cast to Data, so the response to this request must carry
                        // that type.
                        Data data = (Data) bean.data;
                        // With a null base URL the HTML is loaded as given, and its relative links
                        // are not resolved against any site.
                        webview.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
                        price = data.price;
                        if (data.have_buy.equals("0")) {
                            mBuyTv.setText("立即购买");
                            isBuy = false;
                        } else {
                            isBuy = true;
                            mBuyTv.setClickable(true);
                            mBuyTv.setText("您已购买本课程，前往部委课堂学习吧");
                        }
                        url = data.link;
                    }

                    @Override
                    public void onDefeat(String code, String message) {
                        ToastUtil.show(getActivity(), message);
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        RxBus.get().unregister(this);
    }
}
