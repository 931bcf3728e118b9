/*
 * Lists the user's notes page by page, with pull-to-refresh, load-more, per-row delete and a
 * category filter. requestItems is the one loader: page 1 clears the list and turns load-more back
 * on, later pages append, and a short page ends paging. Refresh, a successful delete and a
 * category choice all reset pageNum to 1 before calling it, while load-more increments it first.
 * The categories offered by the filter dialog come from first-page responses.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.NoteAdapter;
import com.tellator.edu.dialog.SelectionDialog;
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
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoteActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_selete_iv)
    ImageView mSeleteIv;
    @BindView(R.id.m_note_lv)
    ListView mNoteLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    NoteAdapter noteAdapter;

    /**
     * One-based page number sent with each request; load-more increments it and a failed load
     * steps it back.
     */
    int pageNum = 1;
    /**
     * Notes gathered across all loaded pages; row positions reported by the adapter index into
     * this list.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * Category filter sent with each request; it is null until a category is picked in the
     * selection dialog.
     */
    String cateId;
    /**
     * Categories from the latest first-page response; the filter dialog's choice indexes into this
     * list.
     */
    List<CateInfo> cates;

    @Override
    protected int setLayout() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this,mRootCl);
        mTitleTv.setText("笔记本");
        partLine.setVisibility(View.GONE);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setSVGColor(this, mSeleteIv, R.drawable.icon_selete_note, R.color.white);

        noteAdapter=new NoteAdapter(this);
        // A row's delete icon asks first (TipDialog "note"), then reports its position here.
        noteAdapter.setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onChoice(int position, int i) {
                // The reported position indexes items, so the delete request carries that row's
                // note id.
                requestDel(items.get(position).note_id);
            }
        });
        mNoteLv.setAdapter(noteAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // finishRefresh(3000) ends the refresh indicator after a 3000 ms delay, whenever
                // the request itself completes.
                refreshLayout.finishRefresh(3000);
                requestItems();
            }
        });
        requestItems();
    }

    private void requestDel(String noteId) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.note_id = noteId;
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestDelNote(Utils.getParamInfo(paramInfo)), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtil.show(NoteActivity.this, "笔记已删除!");
                // After a delete the list is reloaded from page 1 instead of removing the row
                // locally.
                pageNum = 1;
                requestItems();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(NoteActivity.this, msg);
            }
        });
    }

    //请求数据
    private void requestItems() {
        // A first-page load empties the list and clears any earlier no-more-data state, so refresh
        // and filtering start fresh.
        if (pageNum == 1) {
            items.clear();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.cate_id=cateId;
        paramInfo.page=pageNum;
        ParamInfo parameter = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestNotes(parameter), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data bean = (Data) data.data;
                // Only first-page responses replace the category list.
                if (pageNum==1) {
                    cates=bean.cates;
                }
                items.addAll(bean.lists);
                noteAdapter.setItems(items);
                noteAdapter.notifyDataSetChanged();
                // Both numbers in the tip come from items.size(); with 23 loaded notes, both read
                // 23.
                mTipTv.setText("共" + items.size() + "题，" + items.size() + "条笔记");
                // A page is expected to hold 10 notes. Fewer than 10 marks the last page and
                // switches load-more off; for example, 7 rows stop paging, while exactly 10 allow
                // another request.
                if (bean.lists.size()<10){
                    refreshLayout.setEnableLoadMore(false);//禁止上拉加载
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg) {
                // This undoes the increment from onLoadMore so the next attempt asks for the same
                // page; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                ToastUtil.show(NoteActivity.this, "网络不可用，请检查网络");
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(NoteActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_selete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            // The filter dialog needs cates from an earlier response. The chosen index selects a
            // category, and the list reloads from page 1 for it.
            case R.id.m_selete_ll:
                SelectionDialog selectionDialog = new SelectionDialog(this);
                selectionDialog.setCates(cates);
                selectionDialog.setOnChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int choice,int type) {
                        cateId=cates.get(choice).cate_id;
                        pageNum=1;
                        requestItems();
                    }
                });
                selectionDialog.show();
                break;
        }
    }
}
