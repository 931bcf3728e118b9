/*
 * Popup that searches schools by typed text and returns the chosen one. Every edit resets to page
 * 1 and calls requestSchools. That method clears items, sends the text and page, and on success
 * appends the returned list to items, which the ChoiceAdapter shows. A sequence number drops
 * replies from searches that a newer one has replaced. A click passes the item's id and name to
 * the listener and closes the popup. The first request fires from the constructor, with input
 * still null.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;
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

import java.util.ArrayList;
import java.util.List;

public class SchoolDialog extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Page to request; 1 marks a fresh search that empties items first.
     */
    int pageNum = 1;
    ChoiceAdapter choiceAdapter;
    Context context;
    /**
     * The adapter is handed this same list, so positions from the list view index it directly in
     * onItemClick.
     */
    public List<CourseInfo> items = new ArrayList<>();

    EditText mSchoolEt;
    ListView mSchoolLv;
    SmartRefreshLayout refreshLayout;

    String input;
    /**
     * Incremented once per request; a reply is used only if its captured seq still equals this
     * value.
     */
    int requestSeq;
    public SchoolDialog(final Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_school, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mSchoolEt = view.findViewById(R.id.m_school_et);
        mSchoolLv = view.findViewById(R.id.m_school_lv);

        setContentView(view);
        //设置popwindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popwindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popwindow弹出窗体可点击，不设置被点击无法响应事件
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
        //设置popwindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        mSchoolEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input = mSchoolEt.getText().toString();
                // Every keystroke starts a new page-1 search. Replies to earlier keystrokes are
                // then ignored by the sequence check.
                pageNum = 1;
                requestSchools();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        choiceAdapter = new ChoiceAdapter(context);
        choiceAdapter.setType(3);
        choiceAdapter.index = 1;
        mSchoolLv.setAdapter(choiceAdapter);
        mSchoolLv.setOnItemClickListener(this);
        requestSchools();
    }

    OnSchoolListener onSchoolListener;
    public void setOnSchoolListener(OnSchoolListener onSchoolListener) {
        this.onSchoolListener = onSchoolListener;
    }

    public interface OnSchoolListener{
        void onSchool(String college_id,String college_name);
    }

    private void requestSchools() {
        // The list is emptied when the request is sent, not when the reply arrives.
        if (pageNum == 1){
            items.clear();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.title = input;
        paramInfo.page = pageNum;
        paramInfo = Utils.getParamInfo(paramInfo);
        // Example: typing "a" then "ab" sends seq 1 then seq 2. If reply 1 arrives after the
        // second request, it sees requestSeq 2 and is discarded, so old results never mix into the
        // new list.
        final int seq = ++requestSeq;
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestSchools(paramInfo),new HttpRequestCallback(){
            @Override
            public void onSuccess(ResponseBean data){
                if (seq != requestSeq) {
                    return;
                }
                Data dataData = (Data) data.data;
                items.addAll(dataData.lists);
                // After a fresh search the adapter's index is reset to -1; for later pages it
                // keeps its value.
                if (pageNum == 1){
                    choiceAdapter.index = -1;
                }
                choiceAdapter.setItems(items);
                choiceAdapter.notifyDataSetChanged();
                // A page of fewer than 10 entries is treated as the last one, so load-more is
                // switched off and the footer shows no more data. A full page only ends the
                // current load-more.
                if (dataData.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg){
            }
            @Override
            public void onDefeat(String code, String desc) {
                // Only onDefeat shows a message; onFailure leaves the list as it is.
                ToastUtil.show(context,desc);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items, the same list the adapter shows, and the popup closes right
        // after the listener returns.
        onSchoolListener.onSchool(items.get(position).college_id,items.get(position).college_name);
        dismiss();
    }
}
