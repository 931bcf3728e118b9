/*
 * Shows a paged list of notes of one type, filterable by a category picked in a dialog, with a
 * delete action on each item. Load-more, pull-to-refresh, deletion and a category pick all set
 * pageNum and call requestItems. requestItems sends type, cate_id and page, then appends the
 * returned page to items. Each page-1 response also supplies the category list that is later
 * handed to the dialog. A failed page load steps pageNum back through undoLoadMore.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.adapter.NoteAdapter;
import com.tellator.edu.dialog.CateThirdDiaog;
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
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记
 */
public class NoteFragment extends Fragment {
    @BindView(R.id.m_note_lv)
    ListView mNoteLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;

    NoteAdapter noteAdapter;

    /**
     * 1-based page for the next request. A value of 1 clears items before the request is sent.
     */
    int pageNum = 1;
    /**
     * Read once from the fragment arguments in initView and sent unchanged with every request.
     */
    String type;
    /**
     * Stays null until a category is chosen in the dialog, and is kept for every later page and
     * refresh.
     */
    String cate_id; // 分类id

    List<CourseInfo> items = new ArrayList<>();
    /**
     * Categories from the latest page-1 response, passed to the dialog as they are when it opens.
     */
    List<CateInfo> cates = new ArrayList<>();


    /**
     * Stores type in the arguments under "type", which is the key initView reads back with
     * getArguments.
     */
    public static NoteFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getString("type");

        noteAdapter = new NoteAdapter(getActivity());
        noteAdapter.setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onChoice(int position, int style) {
                // The adapter reports a row position, and the note id is looked up in items, the
                // same list the adapter displays, so the positions line up.
                requestDel(items.get(position).note_id);
            }
        });
        mNoteLv.setAdapter(noteAdapter);

        mNoteLv.setEmptyView(mEmptyLl);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.finishRefresh(3000);
                requestItems();
            }
        });

        requestItems();
    }

    /**
     * Deletes one note by id. On success it shows a toast and reloads from page 1, so the removed
     * row disappears and the paging starts over.
     */
    private void requestDel(String note_id) {
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.note_id = note_id;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestDelNote(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtil.show(getActivity(),"笔记已删除!");
                pageNum = 1;
                requestItems();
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

    private void requestItems() {
        // The list is cleared when the request is sent, so it is empty until page 1 returns.
        if (pageNum == 1) items.clear();
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.type = type;
        paramInfo1.cate_id = cate_id;
        paramInfo1.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestMyNotes(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data content = (Data) data.data;
                // Categories are taken only from page 1, and later pages leave them unchanged.
                if (pageNum == 1) cates = content.cates;
                items.addAll(content.lists);
                noteAdapter.setItems(items);
                noteAdapter.notifyDataSetChanged();

                // A page with fewer than 10 items ends paging. For example, 4 items disable
                // load-more, while a full page of 10 explicitly re-enables it and clears the
                // no-more-data mark.
                if (content.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(),message);
                undoLoadMore();
            }

            @Override
            public void onFailure(String failure) {
                undoLoadMore();
            }
        });
    }

    /**
     * Rolls back a failed load-more, for example from page 3 to 2, and closes its indicator. On
     * page 1 it changes nothing.
     */
    private void undoLoadMore() {
        if (pageNum > 1) {
            pageNum--;
            refreshLayout.finishLoadMore();
        }
    }


    @OnClick(R.id.m_type_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_type_ll:
                // Each click builds a new dialog that holds the current categories. Picking one
                // sets cate_id and reloads from page 1.
                CateThirdDiaog diaog = new CateThirdDiaog(getActivity());
                diaog.setCates(cates);
                diaog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String id) {
                        cate_id = id;
                        pageNum = 1;
                        requestItems();
                    }
                });
                diaog.show();
                break;
        }
    }
}
