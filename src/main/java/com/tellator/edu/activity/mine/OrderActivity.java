/*
 * Lists the user's orders page by page in a pull-to-refresh list and opens an order's detail on
 * tap. pageNum and items are shared by the refresh and load-more listener, the RxBus handler and
 * requestItems. A refresh resets pageNum to 1, which makes requestItems clear items before
 * fetching; load-more raises pageNum and appends. The activity registers with RxBus in initView
 * and unregisters in onDestroy, so it gets "refresh" events only in between.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.home.AskOrderDetailActivity;
import com.tellator.edu.adapter.OrderAdapter;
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

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @BindView(R.id.m_order_lv)
    ListView mOrderLv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the page last requested; it is rolled back after a failed load-more.
     */
    int pageNum = 1;
    List<CourseInfo> items = new ArrayList<>();
    OrderAdapter orderAdapter;
    @Override
    protected void initView() {
        RxBus.get().register(this);
        mTitleTv.setText("我的订单");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        orderAdapter = new OrderAdapter(this);
        mOrderLv.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Ends the refresh animation after a 3000 ms delay whatever the request does; the
                // success path does not end it sooner.
                refreshLayout.finishRefresh(3000);
                requestItems();
            }
        });
        requestItems();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(RefreshEvent event) {

        // Only the "updata_order" type reloads; other events on the same tag, such as "nickname",
        // are ignored.
        if (event.type.equals("updata_order")) {
            pageNum = 1;
            refreshLayout.finishRefresh(3000);
            requestItems();
        }
    }


    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }


    @OnItemClick(R.id.m_order_lv)
    public void OnItemClick(int position) {
        Intent i = new Intent();
        i.setClass(this, AskOrderDetailActivity.class);
        // Reads the order at the tapped position from items and passes its is_expert flag and
        // order_id to the detail screen.
        i.putExtra("is_expert",items.get(position).is_expert);
        i.putExtra("order_id", items.get(position).order_id);
        startActivity(i);
    }

    private void requestItems() {
        // Page 1 means a fresh load, so earlier pages are dropped before the request is sent.
        if (pageNum == 1) {
            items.clear();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.page = pageNum;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestOrderList(params),new HttpRequestCallback(){
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data baseInfo = (Data) responseBean.data;
                items.addAll(baseInfo.lists);
                orderAdapter.setItems(items);
                orderAdapter.notifyDataSetChanged();
                // A page shorter than 10 is treated as the last. For example, 7 rows disables
                // load-more and shows the no-more-data footer, while exactly 10 keeps load-more on
                // for pageNum+1.
                if (baseInfo.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(OrderActivity.this, msg);
                // Undoing the increment lets the next load-more retry the same page: a failed page
                // 3 sets pageNum back to 2, and the next pull asks for 3 again; page 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures show no message but roll back the page the same way and still
                // stop the load-more spinner.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order;
    }
}
