/*
 * Shows the paged comment list for the currently selected course section, and lets the user open
 * the scoring screen, write a note or toggle a course favourite. The section and course ids arrive
 * through an RxBus "refresh" event of type "video_eva", which resets paging and loads comments.
 * Pull-to-refresh and load-more on the SmartRefreshLayout change pageNum and call requestItems.
 * requestItems appends each returned page to items and hands that list to CommentsAdapter. The
 * view fields must be bound before initView runs, and the RxBus registration made in onCreateView
 * is undone in onDestroy.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.ScoreActvity;
import com.tellator.edu.adapter.CommentsAdapter;
import com.tellator.edu.dialog.NoteDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CommentsInfo;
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

public class StudentReviewFragment extends Fragment{

    CommentsAdapter commentsAdapter;
    @BindView(R.id.m_eva_lv)
    ListView mEvaLv;
    @BindView(R.id.m_edit_iv)
    ImageView mEditIv;
    @BindView(R.id.m_collect_iv)
    ImageView mCollectIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the server; load-more raises it before requesting, and a
     * network failure lowers it again so the next load-more asks for the same page.
     */
    int pageNum = 1;
    /**
     * Set only by a "video_eva" event, together with courseId; the comment and note actions check
     * it with Utils.isEmpty and show a toast instead of proceeding when it is empty.
     */
    String sectionId;
    String courseId;
    /**
     * Comments from every page loaded so far; this same list instance is passed to the adapter
     * after each response.
     */
    List<CommentsInfo> items= new ArrayList<>();
    /**
     * Adjusted by one on each collect or uncollect response and starts at the int default of 0.
     */
    int collectNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_review, null);
        // Binding has to happen before initView, which uses mEditIv, mEvaLv and refreshLayout.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        Utils.setSVGColor(getActivity(), mEditIv, R.drawable.icon_edit, R.color.title_color);
        commentsAdapter = new CommentsAdapter(getActivity());
        mEvaLv.setAdapter(commentsAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageNum becomes 3 and requestItems asks for
                // page 3.
                pageNum ++;
                requestItems();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                items.clear();
                // The refresh header is closed after a 3000 ms delay, whether or not the request
                // has returned by then.
                refreshLayout.finishRefresh(3000);
                requestItems();
            }
        });
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(RefreshEvent event) {
        // Other event types on the same "refresh" tag are ignored; this type carries the section
        // and course to show and restarts the list from page 1.
        if (event.type.equals("video_eva")) {
            sectionId = event.sectionId;
            courseId = event.courseId;
            pageNum = 1;
            requestItems();
        }
    }
    @OnClick({R.id.m_collect_ll, R.id.m_comment_tv, R.id.m_edit_iv})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.m_comment_tv:
                if (Utils.isEmpty(sectionId)) {
                    ToastUtil.show(getActivity(), "请先选择课程!");
                } else {
                    // ScoreActvity receives the section and course ids plus a "video" type through
                    // intent extras.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScoreActvity.class);
                    intent.putExtra("section_id", sectionId);
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("type", "video");
                    startActivity(intent);
                }
                break;
            case R.id.m_collect_ll://收藏 取消收藏
                // Sends courseId as it currently stands; the result is handled in requestCollect's
                // callback.
                requestCollect();
                break;
            case R.id.m_edit_iv:
                if (Utils.isEmpty(sectionId)) {
                    ToastUtil.show(getActivity(), "请先选择课程!");
                    return;
                }
                NoteDialog dialog = new NoteDialog(getActivity());
                dialog.setType("course");
                dialog.setSectionId(sectionId);
                dialog.show();
                break;
        }
    }

    private void requestItems() {
        // A first-page request starts a new list and re-enables load-more, because a short page
        // earlier may have turned it off.
        if (pageNum == 1) {
            items.clear();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
        ParamInfo info = new ParamInfo();
        info.section_id = sectionId;
        info.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance()
                .getRequest().requestCommentsList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                items.addAll(data.comments);
                commentsAdapter.setItems(items);
                commentsAdapter.notifyDataSetChanged();
                // A page with fewer than 10 comments counts as the last one. For example, 7
                // results turn off load-more and show the no-more-data footer. Exactly 10 keep it
                // on, so a final full page is followed by one more request that comes back short.
                if (data.comments.size()<10){//不足一页 关闭加载更多
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String s) {
                // Page 1 is never lowered, so pageNum stays at least 1; a failed later page is
                // retried by the next load-more.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                ToastUtil.show(getActivity(), "网络不可用，请检查网络");
            }

            @Override
            public void onDefeat(String code, String error) {
                // Shows the error text given to the callback; pageNum and the footer are left as
                // they are.
                ToastUtil.show(getActivity(), error);
            }
        });
    }

    private void requestCollect() {
        ParamInfo info = new ParamInfo();
        info.course_id = courseId;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCollect(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                String msg = responseBean.message;
                // The new state is read from the exact message text. The uncollect message shows
                // the uncollect icon and lowers collectNum, and the collect message tints the
                // collect icon and raises collectNum. Any other message changes nothing.
                if (msg.equals("取消收藏成功")) {
                    collectNum --;
                    mCollectIv.setImageResource(R.drawable.icon_uncollect);
                } else if (msg.equals("收藏成功")) {
                    collectNum ++;
                    Utils.setSVGColor(getActivity(), mCollectIv, R.drawable.icon_collect, R.color.gray2);
                }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so the fragment gets no more events once
        // destroyed.
        RxBus.get().unregister(this);
    }
}
