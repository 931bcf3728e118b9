/*
 * Shows a paged list of audio courses, filtered by a group code and a category, loaded from the
 * course endpoint. Two drop-down dialogs change the filters. Each choice resets pageNum to 1,
 * clears items and requests again. requestAudioCourse reads the shared fields from, cateId and
 * pageNum and merges each response into items, which the adapter shows. cateList is filled only
 * from page-one responses and feeds the category dialog, so that dialog has no data until a first
 * page has loaded. Tapping a row opens the detail screen for that course's id.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.subject.AudioDetailActivity;
import com.tellator.edu.adapter.ClassRoomAdapter;
import com.tellator.edu.dialog.ChoiceDialog;
import com.tellator.edu.dialog.ChoiceTypeDialog;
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
import com.personal.baseutils.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends Fragment {


    @BindView(R.id.m_person_tv)
    TextView mPersonTv;
    @BindView(R.id.m_type_tv)
    TextView mTypeTv;
    @BindView(R.id.m_person_iv)
    ImageView mPersonIv;
    @BindView(R.id.m_type_iv)
    ImageView mTypeIv;
    @BindView(R.id.m_subject_lv)
    ListViewForScrollView mSubjectLv;

    @BindView(R.id.m_person_ll)
    LinearLayout mPersonalLl;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ClassRoomAdapter classRoomAdapter;

    /**
     * Selected position in infos1; it decides the value of from.
     */
    int index1 = 0;
    /**
     * index2 and index3 select a group in cateList and a child inside it; they are kept so the
     * dialog reopens on the last choice.
     */
    int index2 = 0;
    int index3 = 0;
    /**
     * Stays null until a category is picked, so the first requests carry no category id.
     */
    String cateId;

    String[] infos1 = {"公务员"};

    /**
     * 1-based page number shared by refresh, load-more, filter changes and the failure rollback.
     */
    int pageNum = 1;
    /**
     * Accumulates rows across pages; the adapter is handed this same list on every success.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * Replaced on every page-one response.
     */
    List<CateInfo> cateList = new ArrayList<>();

    /**
     * Group code sent as the from parameter: "gwy" when index1 is 0, otherwise "sydw".
     */
    String from = "gwy";

    public AudioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, null);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        classRoomAdapter = new ClassRoomAdapter(getActivity());
        mSubjectLv.setAdapter(classRoomAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances optimistically; onFailure steps back if the request fails.
                pageNum++;
                requestAudioCourse();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                items.clear();
                // Schedules the refresh indicator to end after 3000 ms as a fallback; a successful
                // response ends it sooner through finishRefresh().
                refreshLayout.finishRefresh(3000);
                requestAudioCourse();
            }
        });
        // Initial load of page 1 with the default group and no category.
        requestAudioCourse();
    }

    @OnClick({R.id.m_type_ll, R.id.m_person_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_person_ll:
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setInfos(infos1, index1);
                choiceDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index1, int index2) {
                        AudioFragment.this.index1 = index1;

                        if (AudioFragment.this.index1 == 0)
                            from = "gwy";
                        else
                            from = "sydw";

                        // Any filter change restarts from page 1 with an empty list, so rows from
                        // the old filter are not mixed with the new ones.
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestAudioCourse();
                        mPersonTv.setText(infos1[index1]);
                    }
                });
                // Hides the dimming overlay that is made visible when the dialog is shown.
                choiceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        choiceDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                choiceDialog.showAsDropDown(mPersonalLl);
                shadow.setVisibility(View.VISIBLE);
                break;
            case R.id.m_type_ll:
                ChoiceTypeDialog typeDialog = new ChoiceTypeDialog(getActivity());
                // cateList is empty until the first page-one response arrives.
                typeDialog.setInfos(cateList, index2, index3);
                typeDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index2, int index3) {
                        AudioFragment.this.index2 = index2;
                        AudioFragment.this.index3 = index3;

                        // Converts the chosen child's id to a String for the request; for example
                        // index2 = 1 and index3 = 0 take the first child of the second group.
                        cateId = cateList.get(index2).childs.get(index3).cate_id + "";
                        String cateName = cateList.get(index2).childs.get(index3).cate_name + "";
                        mTypeTv.setText(cateName);
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestAudioCourse();
                    }
                });
                typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                // Both dialogs drop down under mPersonalLl, not under the row that was tapped.
                typeDialog.showAsDropDown(mPersonalLl);
                shadow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnItemClick(R.id.m_subject_lv)
    public void OnItemClick(int position) {
        // Positions at or beyond items.size() are ignored, so no lookup is done for rows without a
        // course.
        if (position >= items.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), AudioDetailActivity.class);
        intent.putExtra("courseId", items.get(position).course_id);
        startActivity(intent);
    }

    /**
     * Builds the request from the current filter fields and pageNum; type is always "1". The
     * params pass through Utils.getParamInfo before being sent.
     */
    private void requestAudioCourse() {
        final ParamInfo paramInfo = new ParamInfo();
        paramInfo.from = from;
        paramInfo.cate_id = cateId;
        paramInfo.type = "1";
        paramInfo.page = pageNum;

        final ParamInfo info = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCourse(info), new HttpRequestCallback() {
            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String absolutePath) {
                // Rolls pageNum back so the next load-more asks for the same page again; for
                // example a failed page 3 returns pageNum to 2. A failed page 1 is left unchanged.
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(ResponseBean datas) {
                Data data = (Data) datas.data;
                // Page 1 replaces both the rows and the category tree; later pages only append
                // rows.
                if (pageNum == 1) {
                    items.clear();
                    cateList = data.cates;
                }
                items.addAll(data.lists);
                classRoomAdapter.setItems(items);
                classRoomAdapter.notifyDataSetChanged();

                // A page with fewer than 10 rows counts as the last one: 7 rows turns load-more
                // off, while exactly 10 keeps it on even if nothing follows.
                if (data.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore();
                }
                // Ends the refresh indicator for either a pull or a filter change.
                refreshLayout.finishRefresh();
            }
        });
    }
}
