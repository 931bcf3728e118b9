/*
 * Shows one list of balance records, with the source chosen by the type argument: "2" loads cash
 * records, and any other value loads account records. newInstance stores type in the arguments.
 * initView reads it, configures the adapter and empty view, and sends a single request. On
 * success, the response's logs replace items. There is no paging or pull-to-refresh handling here.
 * A rejected request shows its message as a toast, and onFailure leaves the list as it is.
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

import com.tellator.edu.R;
import com.tellator.edu.adapter.BalanceAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BalanceFragment extends Fragment {

    @BindView(R.id.m_balance_lv)
    ListView mBalanceLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BalanceAdapter balanceAdapter;

    /**
     * Replaced as a whole by each response's logs list, not appended to.
     */
    List<ExpertInfo> items = new ArrayList<>();

    String type;

    /**
     * Keeping type in the arguments Bundle lets it survive when the system recreates the fragment.
     */
    public static BalanceFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BalanceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Expects the arguments set by newInstance, and type must be non-null for the equals call
        // below.
        type = getArguments().getString("type");

        balanceAdapter = new BalanceAdapter(getActivity());
        // The adapter gets the same type, so it can format rows for either record kind.
        balanceAdapter.setType(type);
        mBalanceLv.setAdapter(balanceAdapter);
        // The empty layout shows whenever the adapter has no rows, including before the response
        // arrives.
        mBalanceLv.setEmptyView(mEmptyLl);
        if (type.equals("2")) {
            requestCashRecord();
        } else {
            requestAccountRecord();
        }
    }

    /**
     * Sends only what Utils.getParamInfo adds to an empty ParamInfo.
     */
    private void requestAccountRecord() {
        ParamInfo paramInfo = new ParamInfo();
        final ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAccountRecord(info), new HttpRequestCallback() {
            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String absolutePath) {

            }

            @Override
            public void onSuccess(ResponseBean datas) {
                Data data = (Data) datas.data;
                // Both request paths read the same logs field of Data.
                items = data.logs;
                balanceAdapter.setItems(items);
                balanceAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCashRecord() {
        ParamInfo paramInfo = new ParamInfo();
        final ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCashRecord(info), new HttpRequestCallback() {
            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String absolutePath) {

            }

            @Override
            public void onSuccess(ResponseBean datas) {
                Data data = (Data) datas.data;
                items = data.logs;
                balanceAdapter.setItems(items);
                balanceAdapter.notifyDataSetChanged();
            }
        });
    }
}
