/*
 * Shows a paged server list in a ListView, sorted by whichever of three tabs is selected, and lets
 * a list item send a collect request. Pull-to-refresh, load-more, tab clicks and a successful
 * collect all end in requestNear, which reads the shared pageNum and order fields and appends
 * results to items. To start over, callers set pageNum to 1 before calling requestNear; to ask for
 * the next page, they increment it. A failed load steps pageNum back so the same page is asked for
 * again.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.adapter.NearAdapter;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近
 */
public class NearFragment extends Fragment {
    @BindView(R.id.m_distance1_tv)
    TextView mDistance1Tv;
    @BindView(R.id.m_distance2_tv)
    TextView mDistance2Tv;
    @BindView(R.id.m_distance3_tv)
    TextView mDistance3Tv;
    @BindView(R.id.m_near_lv)
    ListView mNearLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Receives the whole items list after each successful page and reports the uid of an item
     * through OnCallBackListener.
     */
    NearAdapter nearAdapter;

    /**
     * 1-based page for the next request. A value of 1 makes requestNear rebuild the list from
     * scratch.
     */
    int pageNum = 1;
    /**
     * Sort selector sent with every request. Only "1", "2" or "3" are ever assigned, one per tab,
     * and it starts as "1".
     */
    String order = "1";

    /**
     * Holds every page loaded since the last page-1 request. The adapter is handed this same list
     * each time.
     */
    public List<CourseInfo> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near, null);
        // Binding has to happen before initView, because initView uses the bound list and refresh
        // layout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        nearAdapter = new NearAdapter(getActivity());
        nearAdapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String uid) {
                requestCollect(uid);
            }
        });
        mNearLv.setAdapter(nearAdapter);

        // The ListView shows mEmptyLl in place of rows whenever the adapter has no items.
        mNearLv.setEmptyView(mEmptyLl);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and the failure callbacks lower
                // it again.
                pageNum++;
                requestNear();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Closes the refresh indicator 3000 ms later without waiting for the response, so
                // a slow or failed request does not leave it showing.
                refreshLayout.finishRefresh(3000);
                requestNear();
            }
        });

        requestNear();
    }

    private void requestNear() {
        // The list is cleared when the request is sent, not when it returns, so it is empty until
        // page 1 arrives. Load-more is re-enabled here because an earlier short page may have
        // turned it off.
        if (pageNum == 1) {
            items.clear();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.order = order;
        paramInfo1.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestNear(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // The payload is cast to Data, its lists are appended to items, and the whole list
                // is pushed to the adapter.
                Data content = (Data) data.data;
                items.addAll(content.lists);
                nearAdapter.setItems(items);
                nearAdapter.notifyDataSetChanged();

                // A page with fewer than 10 items is taken as the last one. For example, page 3
                // returning 7 items disables load-more and marks that there is no more data, while
                // a page of 10 keeps load-more on.
                if (content.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                // The server's message is shown when it rejects the request. A failed page is
                // given back so the next load asks for it again.
                ToastUtil.show(getActivity(),message);
                if (pageNum > 1) pageNum--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String failure) {
                // Network failures show no toast but roll back the page in the same way, for
                // example from 3 back to 2. Page 1 is never lowered.
                if (pageNum > 1) pageNum--;
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Sends a collect request for the uid an adapter item reported. On success the list reloads
     * from page 1. Failures leave the list as it is, and only a server rejection shows its
     * message.
     */
    private void requestCollect(String uid) {
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.uid = uid;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCollectFriend(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                pageNum = 1;
                refreshLayout.finishRefresh(3000);
                requestNear();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(),message);
            }

            @Override
            public void onFailure(String failure) {

            }
        });
    }


    @OnClick({R.id.m_distance1_tv, R.id.m_distance2_tv, R.id.m_distance3_tv})
    public void onViewClicked(View view) {
        // Clicking the tab that is already selected does nothing. A different tab gets
        // highlighted, its order is stored, and the list reloads from page 1 with the refresh
        // indicator closed after 3000 ms.
        switch (view.getId()) {
            case R.id.m_distance1_tv:
                if (!order.equals("1")) {
                    showView(1);
                    order = "1";
                    pageNum = 1;
                    refreshLayout.finishRefresh(3000);
                    requestNear();
                }
                break;
            case R.id.m_distance2_tv:
                if (!order.equals("2")) {
                    showView(2);
                    order = "2";
                    pageNum = 1;
                    refreshLayout.finishRefresh(3000);
                    requestNear();
                }
                break;
            case R.id.m_distance3_tv:
                if (!order.equals("3")) {
                    showView(3);
                    order = "3";
                    pageNum = 1;
                    refreshLayout.finishRefresh(3000);
                    requestNear();
                }
                break;
        }
    }

    /**
     * Gives the tab numbered style (1 to 3) the theme background and white text, and gives the
     * other two the white background and title colour. Any other value resets all three.
     */
    private void showView(int style) {
        mDistance1Tv.setBackgroundResource(style == 1 ? R.drawable.rect_theme_16 : R.drawable.rect_white_16);
        mDistance1Tv.setTextColor(ContextCompat.getColor(getActivity(), style == 1 ? R.color.white : R.color.title_color));

        mDistance2Tv.setBackgroundResource(style == 2 ? R.drawable.rect_theme_16 : R.drawable.rect_white_16);
        mDistance2Tv.setTextColor(ContextCompat.getColor(getActivity(), style == 2 ? R.color.white : R.color.title_color));

        mDistance3Tv.setBackgroundResource(style == 3 ? R.drawable.rect_theme_16 : R.drawable.rect_white_16);
        mDistance3Tv.setTextColor(ContextCompat.getColor(getActivity(), style == 3 ? R.color.white : R.color.title_color));
    }
}
