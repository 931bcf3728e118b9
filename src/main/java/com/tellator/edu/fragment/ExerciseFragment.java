/*
 * Shows a paged list of exercise questions from the server and lets the user filter it by a group
 * choice and a category choice, each picked from a drop-down ChoiceDialog. Every reload path sets
 * pageNum to 1, empties items and calls requestExercise, which appends the returned questions to
 * items and hands the whole list to the adapter. A first-page response also replaces cateList,
 * which feeds the category drop-down, so that drop-down has entries only after a first page has
 * loaded. Other taps open WrongActivity, NoteActivity or ExerciseActivity, the last one carrying
 * the category saved in SPUtils.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.subject.ExerciseActivity;
import com.tellator.edu.activity.subject.NoteActivity;
import com.tellator.edu.activity.subject.WrongActivity;
import com.tellator.edu.adapter.ExerciseAdapter;
import com.tellator.edu.dialog.ChoiceDialog;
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
import com.tellator.edu.widget.GradientView;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseFragment extends Fragment {
    @BindView(R.id.m_person_tv)
    TextView mPersonTv;

    @BindView(R.id.m_type_tv)
    TextView mTypeTv;

    @BindView(R.id.m_exercise_lv)
    ListView mExerciseLv;

    @BindView(R.id.m_exercise_tv)
    GradientView mExerciseTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ExerciseAdapter exerciseAdapter;
    /**
     * Page to request next. A value of 1 means the list is being rebuilt, and onFailure steps it
     * back after a failed load-more.
     */
    int pageNum = 1;
    /**
     * Holds every page loaded since the last reset; on each success the adapter is given this same
     * list.
     */
    List<CourseInfo> items = new ArrayList<>();
    @BindView(R.id.m_person_ll)
    LinearLayout mPersonalLl;
    @BindView(R.id.shadow)
    View shadow;

    /**
     * Categories from the latest first-page response. Positions in the type drop-down index
     * straight into this list to get cateId and the label.
     */
    List<CateInfo> cateList = new ArrayList<>();
    /**
     * Sent as the from parameter. The group dialog sets it to gwy for position 0 and to sydw for
     * any other position.
     */
    String from = "gwy";
    /**
     * Category filter sent with each request. It stays null until a type is picked in the
     * drop-down.
     */
    String cateId;
    String cateName;
    /**
     * Category read from SPUtils, separate from cateId. It only decides whether mExerciseTv is
     * shown and is passed on to ExerciseActivity.
     */
    String cate_id;
    /**
     * Selected positions in the group and type drop-downs, passed back to ChoiceDialog with its
     * entries each time it opens.
     */
    int index1 = 0;
    int index2 = 0;
    String[] infos1 = {"公务员"};
    /**
     * Names and counts taken from cateList, rebuilt in step with it on each first-page response.
     */
    String[] infos2;
    String[] infos3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, null);
        // Binding has to happen before initView, because initView uses the bound views at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        exerciseAdapter = new ExerciseAdapter(getActivity());
        mExerciseLv.setAdapter(exerciseAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is made; onFailure undoes this if the
                // request fails.
                pageNum++;
                requestExercise();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clearing before the request makes the first page replace the list instead of
                // being appended to it. finishRefresh(3000) schedules the indicator to close after
                // 3000 ms in case no response arrives.
                items.clear();
                refreshLayout.finishRefresh(3000);
                requestExercise();
            }
        });

        // An empty string comes back when nothing is saved, and in that case mExerciseTv is
        // hidden.
        cate_id = (String) SPUtils.get(getActivity(), "cateId", "");
        cateName = (String) SPUtils.get(getActivity(), "cateName", "");
        if (Utils.isEmpty(cate_id)) {
            mExerciseTv.setVisibility(View.GONE);
        } else {
            mExerciseTv.setVisibility(View.VISIBLE);
        }

        // First load, with pageNum at 1 and no category filter.
        requestExercise();
    }

    @OnClick({R.id.m_type_ll, R.id.m_wrong_ll, R.id.m_notebook_ll, R.id.m_exercise_tv,R.id.m_person_ll})
    public void onViewClicked(View view) {
        // The Intent is built on every tap but used only by the three navigation cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_person_ll:
                // shadow is shown when the dialog opens and hidden again in its dismiss listener.
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setInfos(infos1, index1);
                choiceDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int position, int i) {
                        // Example: choosing position 0 sets from to gwy, and any other position
                        // sets sydw.
                        index1 = position;
                        if (index1 == 0) {
                            from = "gwy";
                        } else {
                            from = "sydw";
                        }

                        // Same reset as pull-to-refresh, so the new filter starts from page 1 with
                        // an empty list.
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestExercise();
                        mPersonTv.setText(infos1[position]);
                    }
                });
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
                ChoiceDialog typeDialog = new ChoiceDialog(getActivity());
                // Uses cateList from the last first-page load, which is empty until a load has
                // succeeded.
                typeDialog.setCateInfos(cateList, index2);
                typeDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int position, int i) {
                        index2 = position;
                        // position indexes cateList directly, so the dialog's entries must be in
                        // cateList order.
                        cateId = cateList.get(position).cate_id;
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestExercise();
                        mTypeTv.setText(cateList.get(position).cate_name);
                    }
                });
                typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                typeDialog.showAsDropDown(mPersonalLl);
                shadow.setVisibility(View.VISIBLE);
                break;

            case R.id.m_wrong_ll:
                intent.setClass(getActivity(), WrongActivity.class);
                startActivity(intent);
                break;

            case R.id.m_notebook_ll:
                intent.setClass(getActivity(), NoteActivity.class);
                startActivity(intent);
                break;

            case R.id.m_exercise_tv:
                intent.setClass(getActivity(), ExerciseActivity.class);
                intent.putExtra("type", "exercise");
                // Sends the SPUtils category, not the cateId picked in the type dialog.
                intent.putExtra("cateId", cate_id);
                intent.putExtra("cateName", cateName);
                startActivity(intent);
                break;
        }
    }

    private void requestExercise() {
        // The raw parameters go through Utils.getParamInfo, and what that returns is what gets
        // sent.
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.from = from;
        paramInfo1.cate_id = cateId;
        paramInfo1.page = pageNum;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestExercise(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                Data data = (Data) response.data;
                // Only page 1 replaces the categories, so loading further pages leaves the type
                // drop-down as it is.
                if (pageNum == 1) {
                    cateList = data.cates;
                    infos2 = new String[cateList.size()];
                    infos3 = new String[cateList.size()];
                    for (int i = 0; i < cateList.size(); i++) {
                        infos2[i] = cateList.get(i).cate_name;
                        infos3[i] = cateList.get(i).count;
                    }
                }
                // Example: if page 1 returns 10 questions and page 2 returns 4, items holds 14 and
                // load-more is then switched off.
                items.addAll(data.questions);
                exerciseAdapter.setItems(items);
                exerciseAdapter.notifyDataSetChanged();
                // A page with fewer than 10 questions is treated as the last one: load-more is
                // disabled and the footer shows no more data. Otherwise load-more is turned back
                // on and the no-more-data state is cleared, which undoes an earlier last page
                // after a filter change.
                if (data.questions.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore();
                }
                // Closes any pending refresh at once instead of waiting out the 3000 ms delay.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(String errorCode, String errorMsg) {
                ToastUtil.show(getActivity(), errorMsg);
            }

            @Override
            public void onFailure(String e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                ToastUtil.show(getActivity(), "网络不可用，请检查网络");
            }
        });
    }

}
