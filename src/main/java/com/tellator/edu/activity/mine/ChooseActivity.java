/*
 * Lets the user pick a school or a major from a paged, searchable server list, chosen by the
 * "type" intent extra: "school" picks schools and any other value picks majors. Search edits,
 * pull-to-refresh and load-more each reset or advance pageNum and then call requestSchools or
 * requestMajors. Those callbacks append each page to items and decide whether more pages may load.
 * items, pageNum, input and searchGen are shared between the listeners and the callbacks. Tapping
 * a row stores the chosen id and name through SPUtils, posts a "refresh" RxBus event tagged
 * "school" or "major", and closes the screen.
 */
package com.tellator.edu.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.ChoiceAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校与专业
 */
public class ChooseActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_choose_lv)
    ListView mChooseLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ChoiceAdapter choiceAdapter;

    /**
     * type is the intent extra that every branch compares with "school" to choose the endpoint.
     * input is the latest search text, null until the first edit, and is sent as the title filter.
     */
    String type, input;

    /**
     * Page numbers start at 1. Refresh and text edits reset pageNum to 1, load-more increments it,
     * and onFailure steps it back when above 1, so the failed page is asked for again. For
     * example, page 3 fails, pageNum drops to 2, and the next load-more requests 3 again.
     */
    int pageNum = 1;

    /**
     * Bumped whenever the search text changes; responses started under an older value are dropped.
     */
    private int searchGen;

    /**
     * Holds every page loaded for the current query. OnItemClick indexes it by list position, so
     * it must match what the adapter displays.
     */
    public List<CourseInfo> items = new ArrayList<>();

    String[] infos = {"北京大学", "北京大学", "北京大学", "北京大学", "北京大学", "北京大学", "北京大学", "北京大学"};

    @Override
    protected int setLayout() {
        return R.layout.activity_choose;
    }

    @Override
    protected void initView() {
        // Read before anything else, because the listeners, the title, the adapter type and the
        // first request all branch on it.
        type = getIntent().getStringExtra("type");
        Utils.setStatusBar(this, mRootCl);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                input = mInputEt.getText().toString();
                searchGen++;
                pageNum = 1;
                // Clearing the list and adapter at once stops results of the previous query from
                // staying visible while the new query loads.
                items.clear();
                choiceAdapter.setItems(items);
                choiceAdapter.notifyDataSetChanged();
                // The argument is a delay in milliseconds: 3 * 1000 = 3000.
                refreshLayout.finishRefresh(3 * 1000);
                if (type.equals("school")) {
                    requestSchools();
                } else {
                    requestMajors();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request because requestSchools and requestMajors read
                // pageNum when they build their parameters.
                pageNum++;
                if (type.equals("school")) {
                    requestSchools();
                } else {
                    requestMajors();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears items without notifying the adapter or changing searchGen; the list is
                // redrawn when the page-1 response appends to items.
                pageNum = 1;
                items.clear();
                refreshlayout.finishRefresh(3 * 1000);
                if (type.equals("school")) {
                    requestSchools();
                } else {
                    requestMajors();
                }
            }
        });
        // Created after both listeners are attached; the listeners only use it when they fire
        // later.
        choiceAdapter = new ChoiceAdapter(this);
        if (type.equals("school")) {
            mTitleTv.setText("选择学校");
            choiceAdapter.setType(3);
            requestSchools();
        } else {
            mTitleTv.setText("选择专业");
            choiceAdapter.setType(4);
            requestMajors();
        }
        choiceAdapter.index = 1;
        mChooseLv.setAdapter(choiceAdapter);
    }

    @OnItemClick(R.id.m_choose_lv)
    public void OnItemClick(int position) {
        if (type.equals("school")) {
            // ChooseMajorActivity reads these SPUtils keys again when it receives the "refresh"
            // event posted on the next line.
            SPUtils.put(this, "college_id", items.get(position).college_id);
            SPUtils.put(this, "college_name", items.get(position).college_name);
            RxBus.get().post("refresh", new RefreshEvent("school"));
        } else {
            SPUtils.put(this, "major_id", items.get(position).major_id);
            SPUtils.put(this, "major_name", items.get(position).major_name);
            RxBus.get().post("refresh", new RefreshEvent("major"));
        }
        finish();
    }

    private void requestSchools() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.title = input;
        paramInfo.page = pageNum;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        // Captures the generation at send time. If the text changes before the reply arrives,
        // searchGen moves on (for example from 4 to 5), and the reply carrying 4 is discarded in
        // onSuccess.
        final int gen = searchGen;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSchools(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                if (gen != searchGen) {
                    return;
                }
                // The page is appended, not substituted, so load-more grows the list. A refresh or
                // text edit empties items before page 1 arrives.
                Data data = (Data) bean.data;
                items.addAll(data.lists);

                choiceAdapter.setItems(items);
                choiceAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows counts as the last one. With 7 rows, load-more is
                // turned off and marked as having no more data. With 10 rows it stays on and the
                // no-more-data flag is cleared.
                if (data.lists.size() < 10) {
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
                // Only shows the server message. Unlike onFailure, it leaves pageNum and the
                // load-more indicator unchanged.
                ToastUtil.show(ChooseActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(ChooseActivity.this, "网络不可用，请检查网络");
                // Ends the load-more animation and steps pageNum back, so the page that failed is
                // requested again next time.
                refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Mirrors requestSchools step for step but calls the majors endpoint, so the paging,
     * generation check and page-size rule must change in both together.
     */
    private void requestMajors() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.title = input;
        paramInfo.page = pageNum;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        final int gen = searchGen;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestMajors(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                if (gen != searchGen) {
                    return;
                }
                Data data = (Data) bean.data;
                items.addAll(data.lists);

                choiceAdapter.setItems(items);
                choiceAdapter.notifyDataSetChanged();
                if (data.lists.size() < 10) {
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
                ToastUtil.show(ChooseActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(ChooseActivity.this, "网络不可用，请检查网络");
                refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
