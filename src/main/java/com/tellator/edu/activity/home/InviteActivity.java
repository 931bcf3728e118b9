/*
 * Lists direct invitation records page by page in a pull-to-refresh ListView. requestInvite asks
 * the server for page pageNum with type "1", appends the returned entries to items, and hands the
 * whole list to the adapter. Refresh starts again at page 1, and load-more moves on one page.
 * pageNum and items are shared by the listeners and the request callback, and a failed load rolls
 * pageNum back so that page is requested again.
 */
package com.tellator.edu.activity.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.InviteAdapter;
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

public class InviteActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_invite_lv)
    ListView mInviteLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    InviteAdapter inviteAdapter;
    /**
     * Holds every page loaded so far. After each success the adapter is given this same list.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * The 1-based page of the request in flight or the latest one.
     */
    int pageNum = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("直接邀请名单");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mRootCl.setBackgroundResource(R.color.white);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        Utils.setStatusBar(this, mRootCl);
        inviteAdapter = new InviteAdapter(this);
        // Adapter type 1 pairs with the type "1" sent in requestInvite.
        inviteAdapter.setType(1);
        mInviteLv.setAdapter(inviteAdapter);
        // The empty view shows whenever the adapter has no rows, including before the first page
        // arrives.
        mInviteLv.setEmptyView(mEmptyLl);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, and onFailure undoes this step. For
                // example, a failed load of page 4 drops pageNum back to 3, so the next load-more
                // asks for page 4 again.
                pageNum++;
                requestInvite();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                items.clear();
                // Turns load-more back on, since an earlier short page may have turned it off, and
                // clears the no-more-data state.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                // The refresh header closes by itself after 3000 ms, whether or not the request
                // has returned by then.
                refreshLayout.finishRefresh(3000);
                requestInvite();
            }
        });

        requestInvite();
    }

    private void requestInvite() {
        // Covers the first call from initView, where the clear in onRefresh has not run.
        if (pageNum == 1) {
            items.clear();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.page = pageNum;
        paramInfo.type = "1";
        // The request sends the object returned by Utils.getParamInfo, not the local paramInfo.
        ParamInfo prams = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestInvite(prams)
                , new HttpRequestCallback<Data>() {
                    @Override
                    public void onSuccess(ResponseBean<Data> response) {
                        Data data = response.data;
                        // Appends the new entries. For page 1 the list was cleared first, so it
                        // holds only fresh data.
                        items.addAll(data.lists);
                        inviteAdapter.setItems(items);
                        inviteAdapter.notifyDataSetChanged();
                        // a page shorter than 10 entries is the last one
                        if (data.lists.size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                            // For example, a page of 4 entries stops further load-more, while a
                            // full page of 10 leaves it on.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onDefeat(String error_code, String msg) {
                        // A server-side rejection only shows its message. pageNum and the
                        // load-more state stay as they are.
                        ToastUtil.show(InviteActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Page 1 is never rolled back below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishLoadMore();
                        ToastUtil.show(InviteActivity.this, "网络不可用，请检查网络");
                    }
                });

    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
