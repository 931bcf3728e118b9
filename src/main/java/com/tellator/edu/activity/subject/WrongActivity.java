/*
 * Shows a paged list of wrongly answered questions split into up to five category tabs. It lets
 * the user delete a question after confirming in a dialog, and opens an exercise screen for the
 * selected category. The shared fields pageNum, index, cateId, cateName, items and cates carry the
 * state. A tab click, pull-to-refresh or successful delete resets pageNum to 1, clears items and
 * calls requestItems, while load-more only increments pageNum. A first-page response rebuilds
 * cates and the tab labels and re-derives cateId and cateName from index. Later pages only append
 * rows.
 */
package com.tellator.edu.activity.subject;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.WrongAdapter;
import com.tellator.edu.dialog.TipDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CateInfo;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WrongActivity extends BaseActivity {

    @BindView(R.id.m_wrong_lv)
    ListView mWrongLv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_chang_tv)
    TextView mChangTv;
    @BindView(R.id.m_chang_detail_tv)
    TextView mChangDetailTv;
    @BindView(R.id.m_yan_tv)
    TextView mYanTv;
    @BindView(R.id.m_yan_detail_tv)
    TextView mYanDetailTv;
    @BindView(R.id.m_shu_tv)
    TextView mShuTv;
    @BindView(R.id.m_shu_detail_tv)
    TextView mShuDetailTv;
    @BindView(R.id.m_luo_tv)
    TextView mLuoTv;
    @BindView(R.id.m_luo_detail_tv)
    TextView mLuoDetailTv;
    @BindView(R.id.m_zi_tv)
    TextView mZiTv;
    @BindView(R.id.m_zi_detail_tv)
    TextView mZiDetailTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_nums_tv)
    GradientView mNumsTv;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    /**
     * 1-based page sent by requestItems. Load-more raises it, a failed later page lowers it again,
     * and every reload path sets it back to 1.
     */
    int pageNum = 1;
    /**
     * 1-based selected tab in the range 1 to 5, always read as cates.get(index - 1). It starts at
     * 1, so the first category is selected when the first page arrives.
     */
    int index = 1;
    WrongAdapter wrongAdapter;
    /**
     * Sent as cate_id. It starts empty, so the very first request carries no chosen category, and
     * the first-page response then overwrites it from cates.
     */
    String cateId = "";
    String cateName;
    /**
     * Set when the user chooses a row and read later by requestDelWrong.
     */
    String questionId;
    /**
     * Accumulates the rows of every loaded page. The adapter is handed this same list, so it must
     * be cleared before page 1 is loaded again.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * Replaced by the server's category list on each first-page response, and indexed by the tab
     * handlers and by requestDelWrong.
     */
    List<CateInfo> cates = new ArrayList<>();
    String type;

    @Override
    protected int setLayout() {
        return R.layout.activity_wrong;
    }

    /**
     * Configures the header, wires the adapter and the refresh listener, then requests page 1 of
     * the default tab.
     */
    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootCl);
        partLine.setVisibility(View.GONE);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        wrongAdapter = new WrongAdapter(this);
        // position indexes items, so the list must still match what the adapter shows. Any
        // callback from the confirm dialog deletes the remembered question, whatever value it
        // passes.
        wrongAdapter.setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onChoice(int position, int subPosition) {
                questionId = items.get(position).question_id;
                TipDialog dialog = new TipDialog(WrongActivity.this);
                dialog.setType("wrong");
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String value) {
                        requestDelWrong();
                    }
                });
                dialog.show();
            }
        });
        mWrongLv.setAdapter(wrongAdapter);
        // Load-more requests the next page and appends to it. Refresh starts over from page 1 with
        // load-more re-enabled, because a short page may have disabled it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                items.clear();
                refreshlayout.setEnableLoadMore(true);
                refreshlayout.setNoMoreData(false);
                // Schedules the refresh indicator to close after 3000 ms; a successful response
                // closes it earlier through finishRefresh().
                refreshlayout.finishRefresh(3000);
                requestItems();
            }
        });
        mTitleTv.setText("高频错题");
        requestItems();
    }

    @OnClick({R.id.m_back_iv, R.id.m_chang_ll, R.id.m_yan_ll, R.id.m_shu_ll, R.id.m_luo_ll, R.id.m_zi_ll, R.id.m_wrong_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            // Each tab case needs cates to hold at least that many entries and does nothing
            // otherwise.
            case R.id.m_chang_ll:
                if (cates.size() < 1) {
                    break;
                }
                index = 1;
                showView(index);
                pageNum = 1;
                items.clear();
                cateId = cates.get(0).cate_id;
                cateName = cates.get(0).cate_name;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
                break;
            case R.id.m_yan_ll:
                if (cates.size() < 2) {
                    break;
                }
                index = 2;
                showView(index);
                pageNum = 1;
                items.clear();
                cateId = cates.get(1).cate_id;
                cateName = cates.get(1).cate_name;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
                break;
            case R.id.m_shu_ll:
                if (cates.size() < 3) {
                    break;
                }
                index = 3;
                showView(index);
                pageNum = 1;
                items.clear();
                cateId = cates.get(2).cate_id;
                cateName = cates.get(2).cate_name;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
                break;
            case R.id.m_luo_ll:
                if (cates.size() < 4) {
                    break;
                }
                index = 4;
                showView(index);
                pageNum = 1;
                items.clear();
                cateId = cates.get(3).cate_id;
                cateName = cates.get(3).cate_name;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
                break;
            case R.id.m_zi_ll:
                if (cates.size() < 5) {
                    break;
                }
                index = 5;
                showView(index);
                pageNum = 1;
                items.clear();
                cateId = cates.get(4).cate_id;
                cateName = cates.get(4).cate_name;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
                break;
            // Opens the exercise screen in "wrong" mode for whichever category is currently
            // selected; cateName stays null until a first-page response arrives.
            case R.id.m_wrong_tv:
                Intent intent = new Intent();
                intent.setClass(this, ExerciseActivity.class);
                intent.putExtra("type", "wrong");
                intent.putExtra("cateId", cateId);
                intent.putExtra("cateName", cateName);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * Highlights tab number tab with a white circle, theme-coloured text and a visible detail
     * label. Every other tab gets the part-white circle, white text and a hidden label. A value
     * outside 1 to 5 leaves all five tabs unselected.
     */
    private void showView(int tab) {
        mChangTv.setTextColor(ContextCompat.getColor(this, tab == 1 ? R.color.theme_color : R.color.white));
        mChangTv.setBackgroundResource(tab == 1 ? R.drawable.circle_white : R.drawable.circle_part_white);
        mChangDetailTv.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        mYanTv.setTextColor(ContextCompat.getColor(this, tab == 2 ? R.color.theme_color : R.color.white));
        mYanTv.setBackgroundResource(tab == 2 ? R.drawable.circle_white : R.drawable.circle_part_white);
        mYanDetailTv.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        mShuTv.setTextColor(ContextCompat.getColor(this, tab == 3 ? R.color.theme_color : R.color.white));
        mShuTv.setBackgroundResource(tab == 3 ? R.drawable.circle_white : R.drawable.circle_part_white);
        mShuDetailTv.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        mLuoTv.setTextColor(ContextCompat.getColor(this, tab == 4 ? R.color.theme_color : R.color.white));
        mLuoTv.setBackgroundResource(tab == 4 ? R.drawable.circle_white : R.drawable.circle_part_white);
        mLuoDetailTv.setVisibility(tab == 4 ? View.VISIBLE : View.GONE);
        mZiTv.setTextColor(ContextCompat.getColor(this, tab == 5 ? R.color.theme_color : R.color.white));
        mZiTv.setBackgroundResource(tab == 5 ? R.drawable.circle_white : R.drawable.circle_part_white);
        mZiDetailTv.setVisibility(tab == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes the remembered question and, on success, reloads page 1 of the current tab. It reads
     * cates.get(index - 1), so cates must already hold at least index entries.
     */
    private void requestDelWrong() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.question_id = questionId;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestDelWrong(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                pageNum = 1;
                items.clear();
                // Re-reads the current tab's id so the reload stays on the same category.
                cateId = cates.get(index - 1).cate_id;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(3000);
                requestItems();
            }

            @Override
            public void onFailure(String errorInfo) {

            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(WrongActivity.this, msg);
            }
        });
    }

    /**
     * Builds a request with the current cate_id and page, completes it through Utils.getParamInfo
     * and sends it. The callback decides between a full rebuild on page 1 and a plain append on
     * later pages.
     */
    private void requestItems() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.cate_id = cateId;
        paramInfo.page = pageNum;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestWrongList(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // Only page 1 refreshes the categories, the error count and the tab labels. Later
                // pages reuse the cates already held.
                if (pageNum == 1) {
                    cates = data.cates;
                    // Needs the new list to hold at least index entries, otherwise get throws.
                    cateId = cates.get(index - 1).cate_id;
                    cateName = cates.get(index - 1).cate_name;
                    mNumsTv.setText(data.error_count);
                    // Clears again so that rows added between the reset and this response are not
                    // kept alongside page 1.
                    items.clear();
                    // Fills one tab per category, in order, for the first five entries; later
                    // entries have no case and are ignored. The short label is the first character
                    // of cate_name, so each name must be non-empty. Tabs are only made visible
                    // here and are never hidden again.
                    for (int i = 0; i < cates.size(); i++) {
                        switch (i) {
                            case 0:
                                mChangTv.setVisibility(View.VISIBLE);
                                mChangTv.setText(cates.get(0).cate_name.substring(0, 1));
                                mChangDetailTv.setText(cates.get(0).cate_name);
                                break;
                            case 1:
                                mYanTv.setVisibility(View.VISIBLE);
                                mYanTv.setText(cates.get(1).cate_name.substring(0, 1));
                                mYanDetailTv.setText(cates.get(1).cate_name);
                                break;
                            case 2:
                                mShuTv.setVisibility(View.VISIBLE);
                                mShuTv.setText(cates.get(2).cate_name.substring(0, 1));
                                mShuDetailTv.setText(cates.get(2).cate_name);
                                break;
                            case 3:
                                mLuoTv.setVisibility(View.VISIBLE);
                                mLuoTv.setText(cates.get(3).cate_name.substring(0, 1));
                                mLuoDetailTv.setText(cates.get(3).cate_name);
                                break;
                            case 4:
                                mZiTv.setVisibility(View.VISIBLE);
                                mZiTv.setText(cates.get(4).cate_name.substring(0, 1));
                                mZiDetailTv.setText(cates.get(4).cate_name);
                                break;
                        }
                    }
                }
                // Re-applies the tab highlight on every response, including the first, when the
                // labels have just been filled.
                showView(index);
                items.addAll(data.lists);
                wrongAdapter.setItems(items);
                wrongAdapter.notifyDataSetChanged();
                Log.e("############","size=="+data.lists.size());
                // A page shorter than 10 items is the last one
                if (data.lists.size() < 10) {
                    Log.e("############","size0000==");
                    // Tab switches, refresh and delete call setEnableLoadMore(true) again.
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    Log.e("############","size11111==");
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String errorInfo) {
                // Steps back so the next load-more asks for the same page again. For example, if
                // loading page 3 fails, pageNum returns to 2 and the next load-more requests 3
                // once more. A failed page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(WrongActivity.this, msg);
            }
        });
    }
}
