/*
 * Shows an AI score analysis screen: initView sets the title, tints the back arrow, adjusts the
 * status bar and requests the score data. When the request succeeds, the callback fills in the
 * region, part and position fields and locks them, then fills five sections (sign, audio, video,
 * exam and time). Each section gets a marks text, a percent label, a progress bar and a tip. The
 * annotated view fields must be bound before initView runs, because the method uses them directly.
 * The back arrow is the only click handler, and it closes the screen.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class AIScoreDetailActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_area_ll)
    LinearLayout mAreaLl;
    @BindView(R.id.m_part_ll)
    LinearLayout mPartLl;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_part_tv)
    TextView mPartTv;
    @BindView(R.id.m_place_et)
    EditText mPlaceEt;
    @BindView(R.id.m_sign_score_tv)
    TextView mSignScoreTv;
    @BindView(R.id.m_sign_tv)
    TextView mSignTv;
    @BindView(R.id.m_sign_tip_tv)
    TextView mSignTipTv;
    @BindView(R.id.m_audio_score_tv)
    TextView mAudioScoreTv;
    @BindView(R.id.m_audio_tv)
    TextView mAudioTv;
    @BindView(R.id.m_audio_tip_tv)
    TextView mAudioTipTv;
    @BindView(R.id.m_video_score_tv)
    TextView mVideoScoreTv;
    @BindView(R.id.m_video_tv)
    TextView mVideoTv;
    @BindView(R.id.m_video_tip_tv)
    TextView mVideoTipTv;
    @BindView(R.id.m_exam_score_tv)
    TextView mExamScoreTv;
    @BindView(R.id.m_exam_tv)
    TextView mExamTv;
    @BindView(R.id.m_exam_tip_tv)
    TextView mExamTipTv;
    @BindView(R.id.m_date_tv)
    TextView mDateTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_time_tip_tv)
    TextView mTimeTipTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.sign_progress)
    ProgressBar signProgress;
    @BindView(R.id.audio_progress)
    ProgressBar audioProgress;
    @BindView(R.id.video_progress)
    ProgressBar videoProgress;
    @BindView(R.id.exam_progress)
    ProgressBar examProgress;
    @BindView(R.id.time_progress)
    ProgressBar timeProgress;

    @Override
    protected int setLayout() {
        return R.layout.activity_ai_score_detail;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("AI成绩分析");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        // The request is asynchronous, so every view keeps its layout default until onSuccess
        // fills it in. Each call to initView sends one request.
        requestAiScore();
    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        // Only the back arrow is registered with @OnClick, so it is the only case handled here.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

    private void requestAiScore() {
        ParamInfo info = new ParamInfo();
        // The object returned by getParamInfo is the one sent, not necessarily the one passed in.
        info = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAiScore(info), new HttpRequestCallback<Data>() {
            @Override
            public void onSuccess(ResponseBean<Data> body) {
                // The screen is filled only when analyse is present. The marks object is read only
                // inside that branch, so a response without analyse leaves every field at its
                // default.
                Data data = body.data;
                ExpertInfo expertInfo = data.analyse;
                if (expertInfo != null) {
                    mPartTv.setText(expertInfo.part);
                    mPlaceEt.setText(expertInfo.position);
                    // These three views are disabled so the chosen area, part and position are
                    // shown as read-only values.
                    mAreaLl.setClickable(false);
                    mPartLl.setClickable(false);
                    mPlaceEt.setEnabled(false);
                    // The three names are joined with no separator. For example, names A, B and C
                    // give "ABC".
                    mAreaTv.setText(expertInfo.province_name + expertInfo.city_name + expertInfo.area_name);
                    mTipTv.setText("您的所选职位是" + expertInfo.province_name + expertInfo.city_name + expertInfo.part + expertInfo.position);
                    ExpertInfo info = data.marks;
                    mSignScoreTv.setText(info.daka_data.marks);
                    mSignTv.setText("打卡分数：" + info.daka_data.rate + "%");
                    // The rate must be an integer string for parseInt. For example, rate "85"
                    // shows "打卡分数：85%" and sets the progress to 85. The same pattern repeats for
                    // the audio, video and exam sections below.
                    signProgress.setProgress(Integer.parseInt(info.daka_data.rate));
                    mSignTipTv.setText(info.daka_data.text);
                    mAudioScoreTv.setText(info.syt_data.marks);
                    mAudioTv.setText("音频分数：" + info.syt_data.rate + "%");
                    audioProgress.setProgress(Integer.parseInt(info.syt_data.rate));
                    mAudioTipTv.setText(info.syt_data.text);
                    mVideoScoreTv.setText(info.bwkt_data.marks);
                    mVideoTv.setText("课堂分数：" + info.bwkt_data.rate + "%");
                    videoProgress.setProgress(Integer.parseInt(info.bwkt_data.rate));
                    mVideoTipTv.setText(info.bwkt_data.text);
                    mExamScoreTv.setText(info.question_data.marks);
                    mExamTv.setText("真题分数：" + info.question_data.rate + "%");
                    examProgress.setProgress(Integer.parseInt(info.question_data.rate));
                    mExamTipTv.setText(info.question_data.text);
                    String date = info.month_data.day;
                    // The first two characters are dropped, so the string needs at least two
                    // characters. For example, "abcdef" is shown as "cdef".
                    mDateTv.setText(date.substring(2,date.length()));
                    // Unlike the other four rates, the month rate goes through Utils.setFormat
                    // with pattern "0" before parseInt. That result is used both for the label and
                    // for timeProgress.
                    mTimeTv.setText("时间进度：" + Integer.parseInt(Utils.setFormat("0", info.month_data.rate)) + "%");
                    timeProgress.setProgress(Integer.parseInt(Utils.setFormat("0", info.month_data.rate)));
                    mTimeTipTv.setText(info.month_data.text);
                }
            }

            @Override
            public void onDefeat(String errorCode, String message) {
                // A server-reported failure shows the server's message in a toast, and the fields
                // keep their defaults.
                ToastUtil.show(AIScoreDetailActivity.this, message);
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }
}
