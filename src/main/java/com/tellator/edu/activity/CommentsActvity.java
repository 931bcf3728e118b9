/*
 * Shows a paged list of one section's comments, with pull-to-refresh and load-more. items is the
 * single list the adapter shows. requestItems() sends sectionId and pageNum, and its callbacks
 * either replace the list (page 1) or extend it, then settle the refresh layout. pageNum is shared
 * by the listener and the callbacks: load-more raises it before the request, and a failed request
 * lowers it again so the next attempt asks for the same page.
 */
package com.tellator.edu.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.adapter.CommentsAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CommentsInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/** Comments of the section named by the "section_id" extra, 10 per page. */
public class CommentsActvity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_comments_lv)
    ListView mCommentsLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CommentsAdapter commentsAdapter;
    List<CommentsInfo> items = new ArrayList<>();
    String sectionId;
    /**
     * 1-based page number sent by the next requestItems() call.
     */
    int pageNum = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_comments;
    }

    @Override
    protected void initView() {
        sectionId = getIntent().getStringExtra("section_id");
        mTitleTv.setText("评论");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        commentsAdapter = new CommentsAdapter(this);
        commentsAdapter.setItems(items);
        mCommentsLv.setAdapter(commentsAdapter);
        // The empty view shows whenever items is empty, including before the first answer arrives.
        mCommentsLv.setEmptyView(mEmptyLl);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh restarts at page 1 and re-enables load-more, which an earlier short
                // page may have switched off.
                pageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                // Schedules the refresh spinner to close after 3000 ms even if no callback closes
                // it first. Both success and error paths also call finishRefresh().
                layout.finishRefresh(3000);
                requestItems();
            }
        });
        requestItems();
    }

    private void requestItems() {
        ParamInfo info = new ParamInfo();
        info.section_id = sectionId;
        info.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCommentsList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // Page 1 replaces the list, so a refresh does not duplicate rows. Later pages
                // append.
                if (pageNum == 1) {
                    items.clear();
                }
                if (data.comments != null) {
                    items.addAll(data.comments);
                }
                commentsAdapter.setItems(items);
                commentsAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Fewer than a page means there is nothing more to load.
                if (data.comments == null || data.comments.size() < 10) {
                    // For example, page 1 with 10 rows leaves load-more on. Page 2 with 4 rows
                    // turns it off and marks the list as having no more data.
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(CommentsActvity.this, msg);
                // Undoes the increment made in onLoadMore, so retrying loads the failed page
                // again. On page 1 nothing changes.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(CommentsActvity.this, "网络不可用，请检查网络");
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
