/*
 * Shows one kind of saved course as a paged list, with pull-to-refresh, load-more and an
 * empty-state view. The kind comes from the "type" argument that newInstance stores, and initView
 * reads it back before the first request. Each request sends from "course", that type and pageNum.
 * Successful pages are appended to items, and a page of fewer than 10 rows ends paging until the
 * next pull.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.adapter.CollectAdapter;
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

public class CollectFragment extends Fragment {

    @BindView(R.id.m_collect_lv)
    ListView mCollectLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    CollectAdapter collectAdapter;
    int pageNum = 1;
    List<CourseInfo> items = new ArrayList<>();
    String type;//收藏的类型

    /**
     * The fragment must be created here, because initView reads the "type" argument from
     * getArguments() without a null check.
     */
    public static CollectFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CollectFragment collect = new CollectFragment();
        collect.setArguments(bundle);
        return collect;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getString("type");
        collectAdapter = new CollectAdapter(getActivity());
        mCollectLv.setAdapter(collectAdapter);
        // mEmptyLl appears whenever the adapter reports no rows, including before the first
        // response arrives.
        mCollectLv.setEmptyView(mEmptyLl);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                requestCollectList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                items.clear();
                // Load-more has to be re-enabled here because a short page earlier switched it
                // off.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestCollectList();
            }
        });
        requestCollectList();
    }

    private void requestCollectList() {
        // A request for page 1 always starts from an empty list, whichever path triggered it.
        if (pageNum == 1) {
            items.clear();
        }
        ParamInfo param = new ParamInfo();
        param.from = "course";
        param.type = type;
        param.page = pageNum;
        ParamInfo info = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCollectList(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data thiz = (Data) data.data;
                items.addAll(thiz.collects);
                collectAdapter.setItems(items);
                collectAdapter.notifyDataSetChanged();
                // A page with fewer than 10 collects marks the end of the list. For example, 4
                // rows disable load-more, while 10 rows keep it enabled.
                if (thiz.collects.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                // Rolls the page back so that a retry asks for the same page. Both indicators are
                // closed so neither keeps spinning after the failure.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtil.show(getActivity(), "网络不可用，请检查网络");
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }
        });
    }
}
