/*
 * Shows one question of an exercise and, after the exercise is submitted, its review. The page is
 * built from its arguments: total size, a 1-based position, the category, and the question.
 * Tapping an option stores "question_id:LETTER" in the static Api.map under this page's position.
 * When the map holds size entries, a confirm dialog joins all entries and submits them. On success
 * a result dialog offers to restart the category, or to post "analysis" and "analysis_details"
 * events. Every registered TestFragment then locks its options and fills in the correct and user
 * answers, the error rate, the error reasons and the explanation. Tapping a reason sends it with
 * requestError. "isNight" events restyle the page.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.subject.ExerciseActivity;
import com.tellator.edu.adapter.ErrorAdapter;
import com.tellator.edu.adapter.OptionAdapter;
import com.tellator.edu.dialog.ConfirmDialog;
import com.tellator.edu.dialog.ExerciseDoneDialog;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.QuestionInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.personal.baseutils.widget.ListViewForScrollView;
import com.personal.baseutils.widget.WebViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestFragment extends Fragment {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_total_tv)
    TextView mTotalTv;
    @BindView(R.id.correct_answer)
    TextView correctAnswer;
    @BindView(R.id.m_correct_answer_tv)
    TextView mCorrectAnswerTv;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.m_my_answer_tv)
    TextView mMyAnswerTv;
    @BindView(R.id.m_option_gv)
    GridViewForScrollView mOptionGv;

    @BindView(R.id.m_backgroud_ll)
    LinearLayout mBackgroudLl;
    @BindView(R.id.m_option_rl)
    RelativeLayout mOptionRl;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_order_tv)
    TextView mOrderTv;

    @BindView(R.id.m_error_rate_tv)
    TextView mErrorRateTv;
    @BindView(R.id.m_error_lv)
    ListViewForScrollView mErrorLv;
    @BindView(R.id.m_error_tip_tv)
    TextView mErrorTipTv;
    @BindView(R.id.m_show_answer_ll)
    LinearLayout mShowAnswerLl;
    @BindView(R.id.m_error_ll)
    LinearLayout mErrorLl;
    @BindView(R.id.m_answer_ll)
    LinearLayout mAnswerLl;
    @BindView(R.id.m_analysis_ll)
    LinearLayout mAnalysisLl;
    @BindView(R.id.m_analysis_tv)
    WebViewForScrollView mAnalysisTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.error_rate)
    TextView errorRate;
    @BindView(R.id.m_error_tip)
    TextView mErrorTip;
    @BindView(R.id.m_answer_tip)
    TextView mAnswerTip;
    @BindView(R.id.m_analysis_tip)
    TextView mAnalysisTip;

    OptionAdapter optionAdapter;
    ErrorAdapter errorAdapter;
    QuestionInfo questionInfo;
    CourseInfo analysisInfo;
    int size;
    List<QuestionInfo> reasons = new ArrayList<>();

    String[] infos = {"粗心大意", "计算错误", "知识点没记牢"};
    List<String> items = new ArrayList<>();

    /**
     * position is 1-based: it is shown as the question number, and onRefresh reads
     * questions.get(position - 1).
     */
    int position = 0; //当前题目位置
    String cateId, cateName;
    /**
     * Becomes false once analysis_details arrives, so options cannot be changed after the answers
     * are shown.
     */
    boolean isClick = true; //控制选项是否能点击

    /**
     * size is the number of questions in the whole exercise. Api.map must reach this count before
     * the submit dialog appears.
     */
    public static TestFragment newInstance(int size, int position, String cateId, String cateName, QuestionInfo questionInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putInt("position", position);
        bundle.putString("cateId", cateId);
        bundle.putString("cateName", cateName);
        bundle.putSerializable("question", questionInfo);
        TestFragment testFragment = new TestFragment();
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);

        initView();
        return view;
    }

    private void initView() {
        cateId = getArguments().getString("cateId");
        cateName = getArguments().getString("cateName");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        questionInfo = (QuestionInfo) getArguments().getSerializable("question");

        // items always holds four entries in A, B, C, D order. An option's grid index is therefore
        // also its letter index in OnItemsClick.
        items.add(questionInfo.answer_a);
        items.add(questionInfo.answer_b);
        items.add(questionInfo.answer_c);
        items.add(questionInfo.answer_d);

        mTotalTv.setText("/" + size);
        mOrderTv.setText("" + position);
        mTitleTv.setText(position + "、" + questionInfo.content);

        // If option A's text contains "http", the options are treated as images: two columns,
        // adapter type "2". Otherwise they are text in one column with adapter type "1", and
        // mPicIv is hidden. Only option A is checked.
        if (questionInfo.answer_a.contains("http")) {
            mOptionGv.setNumColumns(2);
            optionAdapter = new OptionAdapter(getActivity());
            optionAdapter.setType("2");
            optionAdapter.setItems(items);
            mOptionGv.setAdapter(optionAdapter);
        } else {
            mPicIv.setVisibility(View.GONE);
            mOptionGv.setNumColumns(1);
            optionAdapter = new OptionAdapter(getActivity());
            optionAdapter.setType("1");
            optionAdapter.setItems(items);
            mOptionGv.setAdapter(optionAdapter);
        }

        errorAdapter = new ErrorAdapter(getActivity());
        mErrorLv.setAdapter(errorAdapter);
        mAnalysisTv.setBackgroundColor(Color.TRANSPARENT);
        // setBackgroundColor installs a color drawable, which getBackground returns here, and its
        // alpha is then set to 0.
        mAnalysisTv.getBackground().setAlpha(0);
    }

    @OnItemClick(R.id.m_option_gv)
    public void OnItemsClick(int index) {
        if (isClick) {
            // The tapped option is highlighted before the answer is recorded, so the choice shows
            // at once.
            optionAdapter.setIndex(index);
            optionAdapter.notifyDataSetChanged();

            // 记录是哪一个答案
            String value = "";
            // Indexes 0 to 3 map to A to D. Any other index leaves value empty, and the stored
            // entry becomes just "question_id:".
            if (index == 0) {
                value = "A";
            } else if (index == 1) {
                value = "B";
            } else if (index == 2) {
                value = "C";
            } else if (index == 3) {
                value = "D";
            }
            // Api.map is shared by all pages and keyed by position, so answering the same question
            // again overwrites its entry instead of adding one. For example, with size 3, the
            // dialog appears on the tap that stores the third distinct position. It appears again
            // on any later tap while all three remain.
            if (Api.map == null) Api.map = new HashMap<>();
            Api.map.put(position, questionInfo.question_id + ":" + value);

            if (Api.map.size() == size) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setMessage("是否确认提交答题?");
                confirmDialog.setNegativeButton("取消", null);
                confirmDialog.setPositiveButton("确定", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String answers = "";
                        // Entries are comma-joined in the map's key iteration order. For example,
                        // {1="7:A", 2="9:C"} gives "7:A,9:C". The isEmpty check keeps the first
                        // entry free of a leading comma; entries always contain ":" and so are
                        // never empty.
                        for (int key: Api.map.keySet()) {
                            if(Utils.isEmpty(answers))  {
                                answers = Api.map.get(key);
                            } else {
                                answers += "," + Api.map.get(key);
                            }
                        }
                        requestCommitAnswer(answers);
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @OnItemClick(R.id.m_error_lv)
    public void OnErrorItemsClick(int position) {
        // Tapping the reason already selected does nothing, so a request is sent only when the
        // choice changes.
        if (errorAdapter.index != position) {
            errorAdapter.index = position;
            errorAdapter.notifyDataSetChanged();
            requestError(position); //提交错误原因
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        String type = event.type;
        if (type.equals("isNight")) {
            setNight(event.isNight);
        } else if (type.equals("analysis_details")) {
            isClick = false;
            Data data = event.data;
            // Each page takes its own question from the shared result list by its 1-based
            // position. The list must hold at least position entries.
            analysisInfo = data.questions.get(position - 1);
            reasons = data.reasons;

            optionAdapter.setShowAnswer(true);
            // The highlight index comes from answer, the same value shown as the correct answer.
            // The answer index comes from y_answer, shown as the user's answer.
            optionAdapter.setIndex(Utils.getAnswerIndex(analysisInfo.answer));
            optionAdapter.setAnswerIndex(Utils.getAnswerIndex(analysisInfo.y_answer));
            optionAdapter.notifyDataSetChanged();

            mShowAnswerLl.setVisibility(View.VISIBLE);
            if (Utils.isEmpty(analysisInfo.answer)) {
                mCorrectAnswerTv.setText("");
            } else {
                mCorrectAnswerTv.setText(analysisInfo.answer);
            }
            mMyAnswerTv.setText(analysisInfo.y_answer);

            mErrorLl.setVisibility(View.VISIBLE);
            errorAdapter.setItems(reasons);
            errorAdapter.notifyDataSetChanged();

            mAnswerLl.setVisibility(View.VISIBLE);
            mErrorRateTv.setText(analysisInfo.error_bl);
            // error_bl is parsed as a number. "85" shows the tip and "80" hides it. A value that
            // is null or not numeric throws here.
            if (Float.parseFloat(analysisInfo.error_bl) > 80) {
                mErrorTipTv.setVisibility(View.VISIBLE);
            } else {
                mErrorTipTv.setVisibility(View.GONE);
            }

            mAnalysisLl.setVisibility(View.VISIBLE);
            // The explanation is loaded as HTML with no base URL, so relative links in it have
            // nothing to resolve against.
            mAnalysisTv.loadDataWithBaseURL(null, analysisInfo.explain, "text/html; charset=UTF-8", "UTF-8", null);
        }
    }

    /**
     * Must run after initView, because it calls optionAdapter, which initView creates. The day
     * branch uses resource colors; the night branch uses fixed colors and rect_gray_16.
     */
    public void setNight(boolean isNight) {
        if (isNight) {
            mBackgroudLl.setBackgroundColor(Color.parseColor("#0B1533"));
            mOptionRl.setBackgroundResource(R.drawable.rect_gray_16);
            mTotalTv.setTextColor(Color.parseColor("#99ffffff"));
            mTitleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            correctAnswer.setTextColor(Color.parseColor("#99ffffff"));
            myAnswer.setTextColor(Color.parseColor("#99ffffff"));
            mErrorLl.setBackgroundResource(R.drawable.rect_gray_16);
            line.setBackgroundResource(R.color.transparent_15);
            mErrorTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mAnswerLl.setBackgroundResource(R.drawable.rect_gray_16);
            mAnswerTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            errorRate.setTextColor(Color.parseColor("#99ffffff"));
            mAnalysisLl.setBackgroundResource(R.drawable.rect_gray_16);
            mAnalysisTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            mBackgroudLl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroud));
            mOptionRl.setBackgroundResource(R.drawable.rect_white_16);
            mTotalTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_txt_color));
            mTitleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_txt_color));
            line.setBackgroundResource(R.color.partline);
            correctAnswer.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
            myAnswer.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
            mErrorLl.setBackgroundResource(R.drawable.rect_white_16);
            mErrorTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
            mAnswerLl.setBackgroundResource(R.drawable.rect_white_16);
            mAnswerTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
            errorRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
            mAnalysisLl.setBackgroundResource(R.drawable.rect_white_16);
            mAnalysisTip.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_color));
        }

        optionAdapter.setNight(isNight);
        optionAdapter.notifyDataSetChanged();
    }

    private void requestCommitAnswer(String answers) {
        ParamInfo paramInfo = new ParamInfo();
        // answers is the comma-joined list built in the confirm dialog, one "question_id:LETTER"
        // per answered position.
        paramInfo.answers = answers;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCommitAnswer(params), new HttpRequestCallback<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data userInfo = (Data) data.data;
                // Submitted: no exercise is left to continue (the Subject tab's 继续 button).
                SPUtils.put(getActivity(), "cateId", "");
                SPUtils.put(getActivity(), "cateName", "");
                ExerciseDoneDialog doneDialog = new ExerciseDoneDialog(getActivity());
                // The dialog shows the error count and error rate from the submit response. Its
                // two choices are handled below.
                doneDialog.setInfo(userInfo.error_count, userInfo.error_bl);
                doneDialog.setOnChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int choice, int position) {
                        // Choice 0 opens a new exercise in the same category and closes this
                        // activity. Choice 1 posts "analysis", then "analysis_details" carrying
                        // the response's questions and reasons, which switches every page to
                        // review. Other choices do nothing.
                        if (choice == 0) {
                            Intent intent = new Intent(getActivity(), ExerciseActivity.class);
                            intent.putExtra("type", "exercise");
                            intent.putExtra("cateId", cateId);
                            intent.putExtra("cateName", cateName);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (choice == 1) {
                            RxBus.get().post("refresh", new RefreshEvent("analysis"));
                            RefreshEvent event = new RefreshEvent("analysis_details");
                            Data data1 = new Data();
                            data1.questions = userInfo.questions;
                            data1.reasons = userInfo.reasons;
                            event.data = data1;
                            RxBus.get().post("refresh", event);
                        }
                    }
                });
                doneDialog.show();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void requestError(int index) {
        ParamInfo paramInfo = new ParamInfo();
        // index is a row of the error list, which errorAdapter fills from reasons, so both refer
        // to the same entry. That list appears only after analysis_details, which also sets
        // analysisInfo, used just below.
        paramInfo.reason_id = reasons.get(index).reason_id;
        paramInfo.reason = reasons.get(index).reason;
        paramInfo.question_id = analysisInfo.question_id;
        ParamInfo params = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestError(params), new HttpRequestCallback<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {

            }

            @Override
            public void onDefeat(String code, String message) {
                // Failures of the reason request are silent; only a server-side rejection shows a
                // toast.
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops "refresh" delivery to this page. Until then, every TestFragment still registered
        // reacts to isNight and analysis_details events.
        RxBus.get().unregister(this);
    }
}
