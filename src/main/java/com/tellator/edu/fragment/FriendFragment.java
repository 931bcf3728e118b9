/*
 * Lists other users in a paged grid, filtered by sex, province and college, with each filter
 * picked from a drop-down anchored under mSexLl. Each filter change and each pull-to-refresh sets
 * pageNum to 1 and calls requestItems. On page 1, requestItems clears items and turns load-more
 * back on before the request; it then appends the returned lists to items. The adapter hands back
 * a user id, which is sent through requestCollectFriend, and a successful reply reloads the list
 * from page 1. When items is empty the grid shows mEmptyLl instead.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.adapter.FriendAdapter;
import com.tellator.edu.adapter.SchoolDialog;
import com.tellator.edu.dialog.AreaDialog;
import com.tellator.edu.dialog.ChoiceDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnChoiceListener;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends Fragment {
    @BindView(R.id.m_major_tv)
    TextView mMajorTv;

    @BindView(R.id.m_friend_gv)
    GridView mFriendGv;

    @BindView(R.id.m_area_iv)
    ImageView mAreaIv;

    @BindView(R.id.m_sex_iv)
    ImageView mSexIv;

    @BindView(R.id.m_major_iv)
    ImageView mMajorIv;

    @BindView(R.id.m_area_tv)
    TextView mAreaTv;

    @BindView(R.id.m_sex_tv)
    TextView mSexTv;

    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;

    @BindView(R.id.m_sex_ll)
    LinearLayout mSexLl;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FriendAdapter friendAdapter;

    @BindView(R.id.shadow)
    View shadow;

    /**
     * Labels for the sex drop-down; onChoice maps the chosen position to the sex code.
     */
    String[] sexs = new String[]{"保密", "男", "女"};
    /**
     * Sex code sent as sex_id. It starts at 0 and changes only through the sex drop-down.
     */
    int sex = 0;
    /**
     * Province filter. Its value of "0" is never sent.
     */
    String province_id;
    /**
     * College filter, null until a college is picked.
     */
    String collegeId;
    int pageNum = 1;
    public List<CourseInfo> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Set before the first requestItems call, because requestItems calls equals on this field.
        province_id = "";
        friendAdapter = new FriendAdapter(getActivity());
        // The adapter reports a user id, and that id is sent as a collect request.
        friendAdapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String uid) {
                requestCollect(uid);
            }
        });
        mFriendGv.setAdapter(friendAdapter);
        // The grid shows mEmptyLl whenever the adapter has no items.
        mFriendGv.setEmptyView(mEmptyLl);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; onFailure steps it back if the request
                // fails.
                pageNum++;
                requestItems();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // items is not cleared here; requestItems clears it because pageNum is 1.
                pageNum = 1;
                refreshLayout.finishRefresh(3000);
                requestItems();
            }
        });

        requestItems();
    }

    private void requestCollect(String uid) {
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.uid = uid;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCollectFriend(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                // A successful collect reloads the list from page 1, and the old items are cleared
                // in requestItems.
                pageNum = 1;
                refreshLayout.finishRefresh(3000);
                requestItems();
            }

            @Override
            public void onDefeat(String errorCode, String errorMsg) {
                ToastUtil.show(getActivity(), errorMsg);
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    private void requestItems() {
        // Page 1 starts a new list and clears any earlier no-more-data state, so each reset path
        // only has to set pageNum to 1.
        if (pageNum == 1) {
            items.clear();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
        ParamInfo paramInfo1 = new ParamInfo();
        // Example: choosing position 2 makes sex 2, which is sent as the string "2".
        paramInfo1.sex_id = sex + "";
        // When the province id is "0", province_id stays unset on the parameters, so no province
        // is sent.
        if (!province_id.equals("0")) {
            paramInfo1.province_id = province_id;
        }
        // Sent as is, so it stays null until a college has been chosen.
        paramInfo1.college_id = collegeId;
        paramInfo1.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestFindFriend(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                Data data = (Data) response.data;
                items.addAll(data.lists);
                friendAdapter.setItems(items);
                friendAdapter.notifyDataSetChanged();
                // A page with fewer than 10 entries is treated as the last: load-more is switched
                // off and the footer shows no more data. Otherwise only the current load-more is
                // finished.
                if (data.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(String errorCode, String errorMsg) {
                ToastUtil.show(getActivity(), errorMsg);
            }

            @Override
            public void onFailure(String e) {
                // The page advanced by onLoadMore is stepped back so the next load-more asks for
                // it again. Page 1 is never decremented.
                ToastUtil.show(getActivity(), "网络不可用，请检查网络");
                refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @OnClick({R.id.m_area_ll, R.id.m_major_ll, R.id.m_sex_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_area_ll:
                AreaDialog areaDialog = new AreaDialog(getActivity());
                areaDialog.setOnAddressListener(new AreaDialog.OnAddressListener() {
                    @Override
                    public void onClick(String province, String province_name, String city_name, String province_id) {
                        // When province_name is 全部, the label shows province instead of the name.
                        if (province_name.equals("全部")) {
                            mAreaTv.setText(province);
                        } else {
                            mAreaTv.setText(province_name);
                        }

                        // The field is qualified because the listener's parameter of the same name
                        // hides it.
                        FriendFragment.this.province_id = province_id;
                        mAreaTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                        mAreaIv.setImageResource(R.mipmap.icon_arrow_down);
                        pageNum = 1;
                        refreshLayout.finishRefresh(3000);
                        requestItems();
                    }
                });
                // The area and school drop-downs are also anchored under mSexLl, but they do not
                // show shadow.
                areaDialog.showAsDropDown(mSexLl);
                break;
            case R.id.m_major_ll:
                SchoolDialog schoolDialog = new SchoolDialog(getActivity());
                schoolDialog.setOnSchoolListener(new SchoolDialog.OnSchoolListener() {
                    @Override
                    public void onSchool(String college_id, String college_name) {
                        // The picked college replaces the filter and starts the list again from
                        // page 1.
                        mMajorTv.setText(college_name);
                        collegeId = college_id;
                        mMajorTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                        mMajorIv.setImageResource(R.mipmap.icon_arrow_down);
                        pageNum = 1;
                        refreshLayout.finishRefresh(3000);
                        requestItems();
                    }
                });
                schoolDialog.showAsDropDown(mSexLl);
                break;
            case R.id.m_sex_ll:
                // The arrow points up while the sex dialog is open and turns back down once a
                // choice is made.
                mSexTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                mSexIv.setImageResource(R.mipmap.icon_arrow_up);

                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setInfos(sexs, sex);
                choiceDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int position, int i) {
                        // the first entry is sent to the server as sex 3
                        if (position == 0) {
                            sex = 3;
                        } else {
                            // Any other position is used as the code directly; for example,
                            // position 2 gives sex 2.
                            sex = position;
                        }

                        mSexTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                        mSexIv.setImageResource(R.mipmap.icon_arrow_down);
                        mSexTv.setText(sexs[position]);
                        pageNum = 1;
                        refreshLayout.finishRefresh(3000);
                        requestItems();
                    }
                });
                choiceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // shadow is hidden whenever the dialog is dismissed, whether or not a
                        // choice was made.
                        choiceDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                choiceDialog.showAsDropDown(mSexLl);
                shadow.setVisibility(View.VISIBLE);
                break;
        }
    }

}
