/*
 * Partner screen. initView() fires four independent requests: the overview, the levels, the
 * invitation poster and the first page of commission details. Each callback fills only its own
 * views, so the answers may arrive in any order. Only the overview is requested again, in
 * onRestart(). Only the overview's server error shows a toast. Every other error, and every
 * network failure, leaves the affected views as they were. The buttons open the withdrawal,
 * withdrawal-account and two invitation screens.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.JoinDetailAdapter;
import com.tellator.edu.adapter.LevelAdapter;
import com.tellator.edu.fragment.PosterFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.ListViewForScrollView;

/** 合伙人：佣金概况、提现和提现账户、一级和二级邀请、合伙人等级、邀请海报和佣金明细。 */
public class JoinActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.m_total_tv)
    TextView mTotalTv;
    @BindView(R.id.m_invite_num_tv)
    TextView mInviteNumTv;
    @BindView(R.id.m_level_tv)
    TextView mLevelTv;
    @BindView(R.id.m_level_lv)
    ListViewForScrollView mLevelLv;
    @BindView(R.id.m_detail_lv)
    ListViewForScrollView mDetailLv;
    @BindView(R.id.m_empty_tv)
    TextView mEmptyTv;

    LevelAdapter levelAdapter;
    JoinDetailAdapter joinDetailAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_join;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("合伙人");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        levelAdapter = new LevelAdapter(this);
        mLevelLv.setAdapter(levelAdapter);
        joinDetailAdapter = new JoinDetailAdapter(this);
        mDetailLv.setAdapter(joinDetailAdapter);
        // mEmptyTv shows until details arrive and whenever the detail list is empty.
        mDetailLv.setEmptyView(mEmptyTv);

        requestJoin();
        requestLevels();
        requestPoster();
        requestJoinDetail();
    }

    /** Back from a withdrawal the balance may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestJoin();
    }

    @OnClick({R.id.m_back_iv, R.id.m_cash_tv, R.id.m_account_tv, R.id.m_invite_tv, R.id.m_invite2_tv})
    public void onViewClicked(View view) {
        // A fresh Intent is made for every click. It gets a target class only in the four
        // navigation cases. The back case finishes without using it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_cash_tv:   // 提现
                intent.setClass(this, CashActivity.class);
                startActivity(intent);
                break;
            case R.id.m_account_tv:   // 提现账户
                intent.setClass(this, CashAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.m_invite_tv:   // 一级邀请
                intent.setClass(this, InviteActivity.class);
                startActivity(intent);
                break;
            case R.id.m_invite2_tv:   // 二级邀请
                intent.setClass(this, Invite2Activity.class);
                startActivity(intent);
                break;
        }
    }

    /** 合伙人概况 */
    private void requestJoin() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestJoin(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // A missing or empty amount shows as "¥0". For example, bonus_amount "12.5" shows
                // "¥12.5". The total below follows the same rule.
                mMoneyTv.setText("¥" + (Utils.isEmpty(data.bonus_amount) ? "0" : data.bonus_amount));
                mTotalTv.setText("¥" + (Utils.isEmpty(data.bonus_total) ? "0" : data.bonus_total));
                // The count gets the 人 suffix: "3" shows "3人", and a missing count shows "0人".
                mInviteNumTv.setText((Utils.isEmpty(data.invite_count) ? "0" : data.invite_count) + "人");
                // The level label uses level.level_name first, then bouns_level, then 普通合伙人 when
                // both are empty.
                if (data.level != null && !Utils.isEmpty(data.level.level_name)) {
                    mLevelTv.setText(data.level.level_name);
                } else {
                    mLevelTv.setText(Utils.isEmpty(data.bouns_level) ? "普通合伙人" : data.bouns_level);
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(JoinActivity.this, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /** 合伙人等级和佣金比例 */
    private void requestLevels() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestLevels(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // The adapter takes data.levels exactly as received and redraws.
                levelAdapter.setItems(data.levels);
                levelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(String code, String msg) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /** 邀请海报. A PosterFragment in m_poster_fl shows it. */
    private void requestPoster() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestPoster(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // Uses haibao.photo whenever haibao is present, and img only when haibao itself is
                // null.
                String url = data.haibao != null ? data.haibao.photo : data.img;
                // The isFinishing() check skips the fragment transaction on a closing screen.
                // commitAllowingStateLoss lets the commit go through even when the answer arrives
                // after the activity saved its state, where commit() would throw.
                if (!Utils.isEmpty(url) && !isFinishing()) {
                    // replace keeps at most one poster fragment in m_poster_fl, even if this
                    // answer is handled again.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.m_poster_fl, PosterFragment.newInstance(url))
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /** 佣金明细 (first page) */
    private void requestJoinDetail() {
        ParamInfo info = new ParamInfo();
        // Only the first page is ever requested here. No further pages are loaded.
        info.page = 1;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestJoinDetail(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // data.lists replaces whatever the adapter held. An empty list brings back
                // mEmptyTv.
                joinDetailAdapter.setItems(data.lists);
                joinDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(String code, String msg) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
