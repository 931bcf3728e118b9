/*
 * Shows the VIP area. On view creation it binds the layout, registers on the RxBus and fetches the
 * member's VIP data. That data fills the avatar, name, status, benefit grid, member count and an
 * HTML description, and supplies the half-year and yearly prices for the pay dialog. Either open
 * button shows a PayDialog. Payment choices and results come back as "pay" events, which onPay
 * routes by their type string to AppPay, the address screen or a re-fetch. The "pay_success"
 * branch reads orderId and needAddr, which only an earlier "oderinfo" event sets.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.tellator.edu.activity.subject.AddressActivity;
import com.tellator.edu.adapter.EquityAdapter;
import com.tellator.edu.dialog.PayDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.VipInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.utils.AppPay;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.personal.baseutils.widget.WebViewForScrollView;

import java.util.List;

/**
 * 功能描述：vip专区
 */

public class VipFragment extends Fragment {

    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_status_tv)
    TextView mStatusTv;
    @BindView(R.id.m_vip_num_tv)
    TextView mVipNumTv;
    @BindView(R.id.m_open_tv)
    GradientView mOpenTv;
    @BindView(R.id.m_open2_tv)
    GradientView mOpen2Tv;
    @BindView(R.id.webview)
    WebViewForScrollView webview;
    @BindView(R.id.m_vip_gv)
    GridViewForScrollView mVipGv;
    /**
     * Created once in initView; each successful response replaces its items.
     */
    EquityAdapter equityAdapter;
    List<VipInfo> items;
    /**
     * viphalf and vipyear come from the last successful response and are handed to PayDialog as
     * they are, so they are null before the first one arrives.
     */
    String viphalf, vipyear, url;
    /**
     * Written by the "oderinfo" event and read by "pay_success" to decide whether to ask for an
     * address.
     */
    String orderId, needAddr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_vip, null);
        ButterKnife.bind(this, view);
        // Registration lets onPay receive "pay" events; it is undone in onDestroy.
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        webview.setBackgroundColor(0);                                       //设置背景色
        webview.getBackground().setAlpha(0);                                 //设置填充透明度 范围：0-255
        // The adapter must exist before requestVip runs, because the success callback writes into
        // it.
        equityAdapter = new EquityAdapter(getActivity());
        mVipGv.setAdapter(equityAdapter);
        requestVip();
    }

    /**
     * Runs on the main thread for events posted under the "pay" tag. The type string picks one
     * branch, and unrecognized types do nothing.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("pay")})
    public void onPay(PayEvent payEvent) {
        if (((ViewPager) getView().getParent()).getCurrentItem() != 0) {   // the three pages all listen: only the one shown pays
            return;
        }
        // For "wxpay" and "alipay" the event's price string is parsed to a float, e.g. "99.00"
        // becomes 99.0, and passed with channel code 3 or 4 respectively.
        String type = payEvent.type;
        if (type.equals("wxpay")) {
            Pay(Float.parseFloat(payEvent.price), payEvent.vipType, 3);
        } else if (type.equals("alipay")) {
            Pay(Float.parseFloat(payEvent.price), payEvent.vipType, 4);
        } else if (type.equals("pay_success")) {
            ToastUtil.show(getActivity(), "支付成功");
            // "1" sends the user to AddressActivity carrying the order id; any other value just
            // reloads the VIP data.
            if (needAddr.equals("1")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddressActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            } else {
                requestVip();
            }
        } else if (type.equals("pay_fail")) {
            ToastUtil.show(getActivity(), "支付失败，请重试!");
        } else if (type.equals("oderinfo")) {
            // Records the order so a later "pay_success" can use it.
            orderId = payEvent.order_id;
            needAddr = payEvent.need_addr;
        } else if (type.equals("buy_ok")) {
            requestVip();
        }
    }

    private void Pay(float price, String vipType, int type) {
        // A new AppPay is built per payment, tied to the current activity.
        AppPay appPay = new AppPay(getActivity());
        appPay.pay(price, vipType, type);
    }

    @OnClick({R.id.m_open_tv, R.id.m_open2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_open_tv:
            case R.id.m_open2_tv:
                // Both buttons open the same dialog in "vip" mode, with the two prices from the
                // last response.
                PayDialog payDialog = new PayDialog(getActivity());
                payDialog.setType("vip");
                payDialog.setVipPrice(viphalf, vipyear);
                payDialog.show();
                break;
        }
    }

    private void requestVip() {
        // Request parameters are an empty ParamInfo passed through Utils.getParamInfo.
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestVip(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The response can arrive after the fragment has left its activity; then
                // getActivity is null and nothing is updated.
                if (getActivity() == null) {
                    return;
                }
                Data data = (Data) responseBean.data;
                GlideLoader.init(getActivity()).applyDefault("circle").load(data.face).into(mHeadIv);
                mNameTv.setText(data.username);
                // Only "0" counts as not a member. The "vip" preference is saved as false or true
                // to match, and both buttons change label.
                if (data.is_vip.equals("0")) {
                    mStatusTv.setText("暂未开通");
                    mOpenTv.setText("立即开通");
                    mOpen2Tv.setText("立即开通");
                    SPUtils.put(getActivity(), "vip", false);
                } else {
                    // Shows the start and expiry labels on two lines.
                    mStatusTv.setText("有效期:" + data.start_time_label + " \n-- " + data.expire_time_label);
                    mOpenTv.setText("立即续费");
                    mOpen2Tv.setText("立即续费");
                    SPUtils.put(getActivity(), "vip", true);
                }
                // Replacing the list and calling notifyDataSetChanged redraws the benefit grid.
                items = data.vipqy;
                equityAdapter.setItems(items);
                equityAdapter.notifyDataSetChanged();
                mVipNumTv.setText(data.vip_count);
                // The HTML is loaded with no base URL, so the page resolves no relative links
                // against a site.
                webview.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
                viphalf = data.viphalf;
                vipyear = data.vipyear;
                url = data.link;
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                // Shows the message the server returned.
                ToastUtil.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment receiving "pay" events.
        RxBus.get().unregister(this);
    }
}
