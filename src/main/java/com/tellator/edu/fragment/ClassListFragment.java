/*
 * Lists a course's chapters, loads the course details, decides whether the course is unlocked and
 * drives the payment flow. requestCourseDetails fetches the course and sets the shared static
 * flags Api.isCanSee and Api.isLockAudio. It then fills the chapter adapter and the purchase bar,
 * and posts the Data as a "video_intro" RefreshEvent so that ClassIntroFragment shows the same
 * course. RxBus events steer the rest: "refresh" events reload the details or pass positions to
 * the adapter, while "pay" events start a payment, record order info and react to the result.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.tellator.edu.activity.subject.AddressActivity;
import com.tellator.edu.adapter.ChapterAdapter;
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
import com.tellator.edu.utils.ToastUtil;

public class ClassListFragment extends Fragment {

    @BindView(R.id.m_chapter_lv)
    ListView mChapterLv;
    @BindView(R.id.m_buy_tv)
    TextView mBuyTv;
    @BindView(R.id.m_vip_tv)
    TextView mVipTv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    ChapterAdapter chapterAdapter;
    String courseId;
    /**
     * needAddr and orderId are filled only by an "oderinfo" pay event and are read on
     * "pay_success".
     */
    String needAddr;
    String orderId;
    Data data;
    /**
     * True only after a details response with is_vip "1", which also means data has been set;
     * onViewClicked depends on that.
     */
    boolean isVip;

    public static ClassListFragment newInstance(String courseId) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classlist, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        chapterAdapter = new ChapterAdapter(getActivity());
        chapterAdapter.setType("video");
        mChapterLv.setAdapter(chapterAdapter);

        ClassListFragment.this.requestCourseDetails();
        // Clears the shared unlock flag. In this class, only onSuccess of the details request sets
        // it to true again.
        com.tellator.edu.Api.isCanSee = false;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(RefreshEvent event) {
        String type = event.type;
        // "video" reloads the details, and "updata_video" passes a section and chapter position to
        // the adapter. Any other type is ignored, including the "video_intro" event this fragment
        // posts itself on the same tag.
        if (type.equals("video")) {
            requestCourseDetails();
        } else if (type.equals("updata_video")) {
            int next = event.childIndex;
            int parent = event.parentIndex;
            chapterAdapter.setIndex(parent, next);
            chapterAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("pay")})
    public void onPay(PayEvent event) {
        String type = event.type;
        if (type.equals("wxpay")) {
            // Float.parseFloat throws on a null or non-numeric price, so the event must carry a
            // number: "99.00", for example, becomes 99.0f. Type code 1 is used for "wxpay" and 2
            // for "alipay".
            Pay(Float.parseFloat(event.price), courseId, 1);
        } else if (type.equals("alipay")) {
            Pay(Float.parseFloat(event.price), courseId, 2);
        } else if (type.equals("pay_success")) {
            ToastUtil.show(getActivity(), "支付成功");
            // needAddr stays null until an "oderinfo" event arrives, so that event has to come
            // before "pay_success". When needAddr is "1", the address screen opens with the order
            // id.
            if (needAddr.equals("1")) {
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), AddressActivity.class);
                intent1.putExtra("order_id", orderId);
                startActivity(intent1);
            }
            // Reloading runs the unlock checks in onSuccess again against the updated course data.
            requestCourseDetails();
        } else if (type.equals("pay_fail")) {
            ToastUtil.show(getActivity(), "支付失败，请重试!");
        } else if (type.equals("oderinfo")) {
            orderId = event.order_id;
            needAddr = event.need_addr;
        }
    }

    private void Pay(float price, String courseId, int type) {
        AppPay pay = new AppPay(getActivity());
        pay.pay(price, courseId, type);
    }

    @OnClick({R.id.m_buy_tv, R.id.m_vip_tv})
    public void onViewClicked(View view) {
        Intent intent;
        PayDialog dialog;
        switch (view.getId()) {
            case R.id.m_buy_tv:
                // The buy button needs loaded details for its price, so a tap before the first
                // response does nothing.
                if (data == null) break;
                dialog = new PayDialog(getActivity());
                dialog.setType("price");
                dialog.setPrice(data.price);
                dialog.show();
                break;
            case R.id.m_vip_tv:
                // isVip can only be true after onSuccess has stored data, so data is non-null in
                // this branch.
                if (isVip) {
                    dialog = new PayDialog(getActivity());
                    dialog.setType("price");
                    dialog.setPrice(data.vip_price);
                    dialog.show();
                } else {
                    intent = new Intent();
                    intent.setClass(getActivity(), CoreActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void requestCourseDetails() {
        com.tellator.edu.network.bean.ParamInfo paramInfo = new com.tellator.edu.network.bean.ParamInfo();
        paramInfo.course_id = courseId;
        ParamInfo param = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCourseDetails(param), new HttpRequestCallback() {

            @Override
            public void onSuccess(ResponseBean responseBean) {
                data = (Data) responseBean.data;
                // Worked case: can_see "0" with price "0" first locks the course (isCanSee false,
                // isLockAudio true), then the free-price check below unlocks it again and hides
                // the bar. The bar shows only when can_see is not "1" and the price is not exactly
                // "0".
                if (data.can_see.equals("1")) {
                    Api.isCanSee = true;
                    Api.isLockAudio = false;
                } else {
                    Api.isCanSee = false;
                    Api.isLockAudio = true;
                }
                // free courses are unlocked as well
                if (data.price.equals("0") || Api.isCanSee) {
                    Api.isCanSee = true;
                    Api.isLockAudio = false;
                    mBottomLl.setVisibility(View.GONE);
                } else {
                    mBottomLl.setVisibility(View.VISIBLE);
                    mBuyTv.setText("全部解锁¥" + data.price);
                    mVipTv.setText("会员" + data.vip_bl + "折购买");
                }
                chapterAdapter.setCourseId(data.course_id);
                chapterAdapter.setItems(data.sections.chapters);
                chapterAdapter.notifyDataSetChanged();

                if (data.is_vip.equals("1")) {
                    isVip = true;
                } else {
                    isVip = false;
                }
                // Posted after the Api flags are updated, so ClassIntroFragment, which also reads
                // Api.isCanSee, decides its purchase bar from the same state.
                RefreshEvent event = new RefreshEvent("video_intro");
                event.data = data;
                RxBus.get().post("refresh", event);

            }

            // A failure is silent and leaves the existing views and flags unchanged.
            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onDefeat(String s, String s1) {
                ToastUtil.show(getActivity(), s1);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; until this runs, the fragment keeps
        // receiving "refresh" and "pay" events.
        RxBus.get().unregister(this);
    }
}
