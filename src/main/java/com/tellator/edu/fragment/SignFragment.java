/*
 * Shows the enrollment ranking. After ButterKnife binds the two count labels and the list,
 * initView attaches an empty RankAdapter and starts one sign-info request. On success the callback
 * fills the adapter from the response's list and writes the total and the second count into the
 * labels. A server-side rejection shows its message as a toast, and a transport failure changes
 * nothing on screen. The adapter must exist before the request is sent, since the callback writes
 * into it.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.tellator.edu.adapter.RankAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.ListViewForScrollView;

/**
 * 招生排名
 */
public class SignFragment extends Fragment {

    @BindView(R.id.m_total_tv)
    TextView mTotalTv;
    @BindView(R.id.m_num_tv)
    TextView mNumTv;
    @BindView(R.id.m_rank_lv)
    ListViewForScrollView mRankLv;

    RankAdapter rankAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        rankAdapter = new RankAdapter(getActivity());
        mRankLv.setAdapter(rankAdapter);

        requestSignInfo();
    }

    private void requestSignInfo() {
        ParamInfo info = Utils.getParamInfo(new ParamInfo());
        // Its result is unused; the call comes before getRequest() so that any setup it does
        // happens first.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSignInfo(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // The payload is cast to Data, so this request must answer with that type; any
                // other type throws ClassCastException here.
                Data d = (Data) data.data;
                rankAdapter.setItems(d.lists);
                // The list only re-reads the adapter's items after this notification.
                rankAdapter.notifyDataSetChanged();
                mTotalTv.setText(d.total_count);
                mNumTv.setText(d.gwy_count);
            }

            @Override
            public void onDefeat(String code, String message) {
                // Only the server's message is shown; the code is ignored.
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }
}
