/*
 * Shows a course's price, VIP price, title and HTML introduction, and opens payment or VIP sign-up
 * when its two buttons are tapped. It fetches nothing itself: onRefresh fills every view from the
 * Data carried by a "video_intro" RefreshEvent on the RxBus "refresh" tag, and ClassListFragment
 * posts that event after loading course details. The last Data received is kept in a field and
 * read by onViewClicked, so the buttons do nothing until an event has arrived. The fragment
 * registers with the bus in onCreateView and unregisters in onDestroy.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.dialog.PayDialog;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.WebViewForScrollView;

public class ClassIntroFragment extends Fragment {

    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_origin_price_tv)
    TextView mOriginPriceTv;
    @BindView(R.id.m_vip_price_tv)
    GradientView mVipPriceTv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_intro_tv)
    TextView mIntroTv;
    @BindView(R.id.webview)
    WebViewForScrollView webview;
    @BindView(R.id.m_buy_tv)
    GradientView mBuyTv;
    @BindView(R.id.m_vip_tv)
    GradientView mVipTv;
    @BindView(R.id.bottom)
    LinearLayout mBottomLl;
    String courseId;
    /**
     * Prepended to the intro HTML so that paragraph text renders white over the transparent
     * WebView background set in initView.
     */
    String CSS_STYLE = "<style>* p {color:#FFFFFF;}</style>";
    Data data;
    boolean isVip;

    public static ClassIntroFragment newInstance(String courseId) {
        ClassIntroFragment fragment = new ClassIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classintro, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {

        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        // Both steps make the WebView transparent, one through a zero background colour and one
        // through zero alpha, so the page behind it shows through.
        webview.setBackgroundColor(0);
        webview.getBackground().setAlpha(0);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(RefreshEvent event) {
        // Other events on the shared "refresh" tag, such as the "video" and "updata_video" types
        // that ClassListFragment handles, reach this method too and are ignored here.
        if (event.type.equals("video_intro")) {
            data = event.data;
            mPriceTv.setText("¥" + data.price);
            // An empty old_price hides the original-price line instead of showing "原价¥" with
            // nothing after it.
            if (Utils.isEmpty(data.old_price)) {
                mOriginPriceTv.setVisibility(View.GONE);
            } else {
                mOriginPriceTv.setVisibility(View.VISIBLE);
                mOriginPriceTv.setText("原价¥" + data.old_price);
            }
            mVipPriceTv.setText("VIP价  ¥" + data.vip_price);
            mNameTv.setText(data.title);
            webview.loadDataWithBaseURL(null, CSS_STYLE + data.intro, "text/html", "utf-8", null);

            // The price is compared as a string, so only exactly "0" counts as free; "0.00" keeps
            // the purchase bar visible unless Api.isCanSee is set. ClassListFragment sets that
            // flag before posting this event.
            if (data.price.equals("0") || Api.isCanSee) {
                mBottomLl.setVisibility(View.GONE);
            } else {
                mBottomLl.setVisibility(View.VISIBLE);
                mBuyTv.setText("全部解锁¥" + data.price);
                mVipTv.setText("会员" + data.vip_bl + "折购买");
            }
            mBuyTv.setText("全部解锁¥" + data.price);
            mVipTv.setText("会员" + data.vip_bl + "折购买");
            if (data.is_vip.equals("1")) {
                isVip = true;
            } else {
                isVip = false;
            }
        }
    }

    @OnClick({R.id.m_buy_tv, R.id.m_vip_tv})
    public void onViewClicked(View view) {
        if (data == null) {
            return;
        }
        PayDialog dialog;
        switch (view.getId()) {
            case R.id.m_buy_tv:
                // The dialog's "pay" event is paid by ClassListFragment, which sits beside this page.
                dialog = new PayDialog(getActivity());
                dialog.setType("price");
                dialog.setPrice(data.price);
                dialog.show();
                break;
            case R.id.m_vip_tv:
                // An is_vip of "0" sends the user to CoreActivity instead of paying. Any other
                // value opens the dialog at vip_price, so is_vip must be non-null here.
                if (data.is_vip.equals("0")) {
                    startActivity(new Intent(getActivity(), CoreActivity.class));
                } else {
                    dialog = new PayDialog(getActivity());
                    dialog.setType("price");
                    dialog.setPrice(data.vip_price);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
