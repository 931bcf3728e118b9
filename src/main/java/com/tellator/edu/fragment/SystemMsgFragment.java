/*
 * Shows a paged list of system messages with an empty-state view, and marks an unread message as
 * read when it is tapped. requestMsg fetches page pageNum and appends it to items for
 * MessageAdapter; pull-to-refresh goes back to page 1 and load-more moves on a page. Each
 * first-page response posts data.counts as a "system_msg_num" event. A successful read request
 * reloads from page 1 and posts a "msg" event, both on the RxBus "refresh" tag.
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
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.adapter.MessageAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgFragment extends Fragment {

    @BindView(R.id.m_msg_lv)
    ListView mMsgLv;
    MessageAdapter messageAdapter;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number; load-more raises it before requesting, and a network failure lowers
     * it again so the same page is asked for next time.
     */
    int pageNum = 1;
    /**
     * Messages from every page loaded so far, read through is_read and log_id and passed to the
     * adapter as this same list.
     */
    List<CourseInfo> items = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        messageAdapter = new MessageAdapter(getActivity());
        mMsgLv.setAdapter(messageAdapter);
        // The empty layout is shown by the ListView whenever the adapter has no rows, for example
        // before the first response or after a page-1 reload with no messages.
        mMsgLv.setEmptyView(mEmptyLl);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum ++;
                requestMsg();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting paging and re-enabling load-more undoes a previous short page before
                // page 1 is fetched again.
                pageNum = 1;
                items.clear();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestMsg();
            }
        });
        requestMsg();
    }
    @OnItemClick(R.id.m_msg_lv)
    public void OnItemClick(int position) {
        // position indexes items directly, the list the adapter shows. Only a row whose is_read is
        // "0" sends a request, and fast repeated taps are ignored.
        if (!Utils.isFastDoubleClick() && items.get(position).is_read.equals("0")) {
            requestReadMsg(items.get(position).log_id);
        }
    }

    //阅读一条消息
    private void requestReadMsg(String log_id) {
        ParamInfo info = new ParamInfo();
        info.log_id = log_id;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance()
        .getRequest().requestReadMsg(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // After a message is marked read, the list reloads from page 1, so the tapped
                // row's new state comes from the server rather than being edited locally.
                pageNum = 1;
                items.clear();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestMsg();
                // Lets other subscribers to "refresh" react to a message having been read.
                RxBus.get().post("refresh", new RefreshEvent("msg"));
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onDefeat(String code, String error) {
                ToastUtil.show(getActivity(), error);
            }
        });
    }

    private void requestMsg(){
        if (pageNum == 1) {
            items.clear();
        }
        ParamInfo info = new ParamInfo();
        info.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance()
                .getRequest().requestMsg(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // Page-1 responses clear again before adding. If two page-1 requests overlap, for
                // example a refresh during the first load, the second response replaces the first
                // rather than adding a second copy.
                if (pageNum == 1) {
                    items.clear();
                    refreshLayout.finishRefresh(3000);
                    //刷新消息条数
                    RefreshEvent event = new RefreshEvent("system_msg_num");
                    event.counts = data.counts;
                    RxBus.get().post("refresh", event);
                }
                items.addAll(data.lists);
                messageAdapter.setItems(items);
                messageAdapter.notifyDataSetChanged();
                // Fewer than 10 rows marks the last page. For example, 4 rows turn off load-more,
                // while exactly 10 keep it on for one more request.
                if (data.lists.size()<10){//不足一页 关闭加载更多
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Closes a pull-to-refresh header as soon as any page arrives, ahead of the 3000
                // ms delayed close set when the refresh began.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String s) {
                // Page 1 is never lowered, so pageNum stays at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onDefeat(String code, String error) {
                ToastUtil.show(getActivity(), error);
            }
        });
    }
}
