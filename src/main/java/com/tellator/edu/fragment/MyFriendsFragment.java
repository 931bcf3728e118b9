/*
 * Shows a paged list of the user's followed friends or fans, chosen by the type argument, with
 * filters for sex, school and area above it. newInstance stores the type in the arguments;
 * onCreateView binds the views, and initView installs the adapter and the refresh and load-more
 * listener, then fires the first request. The fields pageNum, sex, province_id and collegeId are
 * shared state that every request reads, so the filter choices combine. A pull-to-refresh, an area
 * or school choice, or a successful requestCollect resets pageNum to 1, which empties the matching
 * list before the fetch; load-more advances pageNum and appends.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.adapter.MyFriendAdapter;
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

/**
 * 我的关注、粉丝
 */
public class MyFriendsFragment extends Fragment {
    @BindView(R.id.m_sex_ll)
    LinearLayout mSexLl;
    @BindView(R.id.m_sex_tv)
    TextView mSexTv;
    @BindView(R.id.m_sex_iv)
    ImageView mSexIv;
    @BindView(R.id.m_major_tv)
    TextView mMajorTv;
    @BindView(R.id.m_major_iv)
    ImageView mMajorIv;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_area_iv)
    ImageView mAreaIv;
    @BindView(R.id.m_friend_lv)
    ListView mFriendLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Labels for the sex filter; the index picked in ChoiceDialog is the position in this array
     * and, except for index 0, also the sex value sent.
     */
    String[] sexs = {"保密", "男", "女"};
    String collegeId,type,province_id;
    /**
     * sex starts at 0, so requests send sex_id "0" until a choice is made; pageNum is 1-based and
     * names the page most recently requested.
     */
    int sex=0,  pageNum = 1;
    MyFriendAdapter friendAdapter;
    /**
     * The two lists hold the rows for each mode; only the one matching type is filled, and it is
     * handed to the adapter after each page arrives.
     */
    public List<CourseInfo> friends=new ArrayList<>();
    public List<CourseInfo> fans=new ArrayList<>();
    /**
     * The type string decides the mode: "friends" loads followed users, and any other value loads
     * fans.
     */
    public static MyFriendsFragment newInstance(String type){
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        MyFriendsFragment fragment=new MyFriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the root of fragment_my_friend
        // are not resolved against a container.
        View view=inflater.inflate(R.layout.fragment_my_friend,null);
        // Must come before initView, which uses mFriendLv and refreshLayout as assigned by this
        // bind.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // Requires arguments containing type, as newInstance provides; if the key is absent, type
        // is null and the equals calls below throw NullPointerException.
        type=getArguments().getString("type");
        friendAdapter=new MyFriendAdapter(getActivity());
        // A row callback carries a user id and triggers requestCollect, which reloads page 1 when
        // the call succeeds.
        friendAdapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String uid) {
                requestCollect(uid);
            }
        });
        mFriendLv.setAdapter(friendAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Incremented before the request, and the failure handlers step it back so a retry
                // asks for the same page: a failed load of page 3 leaves pageNum at 2, and the
                // next load-more asks for 3 again.
                pageNum++;
                if (type.equals("friends")){
                    requestMyFriends();
                }else {
                    requestMyFans();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // finishRefresh(3000) closes the refresh header after a 3000 ms delay instead of
                // waiting for the response.
                refreshlayout.finishRefresh(3000);
                if (type.equals("friends")){
                    requestMyFriends();
                }else {
                    requestMyFans();
                }
            }
        });
        // Initial load of page 1 for whichever mode type selects.
        if (type.equals("friends")){
            requestMyFriends();
        }else {
            requestMyFans();
        }
    }

    @OnClick({R.id.m_sex_ll, R.id.m_major_ll, R.id.m_area_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_area_ll:
                // Each dialog is anchored under mSexLl, so all three filter popups open at the
                // same spot below the filter row.
                AreaDialog dialog = new AreaDialog(getActivity());
                dialog.setOnAddressListener(new AreaDialog.OnAddressListener() {
                    @Override
                    public void onClick(String province, String area, String city, String id) {
                        mAreaTv.setText(area);
                        // Only the id goes into requests; the area name is used just for the
                        // mAreaTv label.
                        province_id=id;
                        mAreaTv.setTextColor(ContextCompat.getColor(getActivity(),R.color.theme_color));
                        mAreaIv.setImageResource(R.mipmap.icon_arrow_down);
                        // A new filter starts over at page 1, so rows from the old filter are
                        // cleared before the new ones are appended.
                        pageNum = 1;
                        refreshLayout.finishRefresh(3000);
                        if (type.equals("friends")){
                            requestMyFriends();
                        }else {
                            requestMyFans();
                        }
                    }
                });
                dialog.showAsDropDown(mSexLl);
                break;
            case R.id.m_major_ll:
                SchoolDialog schoolDialog = new SchoolDialog(getActivity());
                schoolDialog.setOnSchoolListener(new SchoolDialog.OnSchoolListener() {
                    @Override
                    public void onSchool(String collegeId, String schoolName) {
                        mMajorTv.setText(schoolName);
                        // Qualified with the outer class because the callback parameter of the
                        // same name would otherwise shadow the field.
                        MyFriendsFragment.this.collegeId=collegeId;
                        mMajorTv.setTextColor(ContextCompat.getColor(getActivity(),R.color.theme_color));
                        mMajorIv.setImageResource(R.mipmap.icon_arrow_down);
                        pageNum = 1;
                        refreshLayout.finishRefresh(3000);
                        if (type.equals("friends")){
                            requestMyFriends();
                        }else {
                            requestMyFans();
                        }
                    }
                });
                schoolDialog.showAsDropDown(mSexLl);
                break;
            case R.id.m_sex_ll:
                // The highlight and the upward arrow mark the open dialog; the choice callback
                // turns the arrow back down.
                mSexTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                mSexIv.setImageResource(R.mipmap.icon_arrow_up);
                ChoiceDialog sexDialog = new ChoiceDialog(getActivity());
                sexDialog.setInfos(sexs,sex);
                sexDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int choice, int pos) {
                        // "保密" is sent to the server as 3
                        if (choice == 0) {
                            sex = 3;
                        } else {
                            sex = choice;
                        }
                        mSexTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                        mSexIv.setImageResource(R.mipmap.icon_arrow_down);
                        // The label is read with choice rather than sex, because sex can hold 3,
                        // which is past the end of sexs.
                        mSexTv.setText(sexs[choice]);
                    }
                });
                // The shadow view is made visible once this popup opens and is hidden again here
                // on dismissal; the area and school dialogs do not use it.
                sexDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sexDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                sexDialog.showAsDropDown(mSexLl);
                shadow.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void requestCollect(String uid) {
        ParamInfo info = new ParamInfo();
        info.uid = uid;
        // Utils.getParamInfo turns the bare uid into the request parameters; every request in this
        // class goes through the same helper.
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest()
                .requestCollectFriend(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data bean = (Data) data.data;
                // A successful call reloads from page 1, so the rows' new state comes from the
                // server rather than being patched locally.
                pageNum = 1;
                refreshLayout.finishRefresh(3000);
                if (type.equals("friends")){
                    requestMyFriends();
                }else {
                    requestMyFans();
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String code) {

            }
        });
    }
    private void requestMyFriends() {
        // Clearing here, before the request is sent, is what makes a page-1 request replace the
        // rows instead of appending to them.
        if (pageNum==1) {
            friends.clear();
        }
        ParamInfo info = new ParamInfo();
        // All filters go out together; province_id and collegeId stay null until their dialogs
        // have been used.
        info.sex_id=sex+"";
        info.province_id=province_id;
        info.college_id=collegeId;
        info.page=pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest()
                .requestMyFriends(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data bean = (Data) data.data;
                // Each page is appended to the running list, and the whole list is handed to the
                // adapter again.
                friends.addAll(bean.lists);
                friendAdapter.setItems(friends);
                friendAdapter.notifyDataSetChanged();
                // A page shorter than 10 rows is taken as the last. For example, 7 rows on page 3
                // disable load-more and show the no-more-data footer, while exactly 10 rows keep
                // load-more on and reset that footer state after an earlier end.
                if (bean.lists.size() < 10) {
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
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String code) {
                // Undoes the increment made by onLoadMore; pageNum stays at 1 for the first page,
                // since there is nothing to step back to.
                if (pageNum > 1) {
                    pageNum--;
                }
                friendAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }
    private void requestMyFans() {
        // Follows requestMyFriends step for step, but fills fans and calls the fans endpoint; the
        // paging rules and the 10-row end test are the same.
        if (pageNum==1) {
            fans.clear();
        }
        ParamInfo info = new ParamInfo();
        info.sex_id=sex+"";
        info.province_id=province_id;
        info.college_id=collegeId;
        info.page=pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest()
                .requestMyFans(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data bean = (Data) data.data;
                fans.addAll(bean.lists);
                friendAdapter.setItems(fans);
                friendAdapter.notifyDataSetChanged();
                if (bean.lists.size() < 10) {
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
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String code) {
                if (pageNum > 1) {
                    pageNum--;
                }
                friendAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
