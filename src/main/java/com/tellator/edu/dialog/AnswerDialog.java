/*
 * Dialog that shows one CourseInfo's summary and can start an exercise for its category. onCreate
 * fills the text views from cate_name, count, yd_count and right_bl, so setCourseInfo must be
 * called before the first show. The start button saves the category and opens ExerciseActivity;
 * the start and close buttons both dismiss the dialog.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.subject.ExerciseActivity;
import com.tellator.edu.network.bean.CourseInfo;
import com.personal.baseutils.utils.BaseUtils;
import com.tellator.edu.utils.SPUtils;

public class AnswerDialog extends Dialog {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_num_tv)
    TextView mNumTv;
    @BindView(R.id.m_answer_num_tv)
    TextView mAnswerNumTv;
    @BindView(R.id.m_correct_rate_tv)
    TextView mCorrectRateTv;
    Context context;

    CourseInfo  courseInfo;

    public void setCourseInfo(CourseInfo info) {
        this.courseInfo = info;
    }

    public AnswerDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer);
        ButterKnife.bind(this);
        // The width is the screen width minus dip2px(context, 80), which leaves a margin on both
        // sides; the height wraps the content.
        getWindow().setLayout(BaseUtils.getScreenW(context) - BaseUtils.dip2px(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT);

        mTitleTv.setText(courseInfo.cate_name);
        // The count is wrapped in the label text: a count of 20 displays as 共20题.
        mNumTv.setText("共" + courseInfo.count + "题");
        mAnswerNumTv.setText(courseInfo.yd_count);
        mCorrectRateTv.setText(courseInfo.right_bl);
    }

    @OnClick({R.id.m_close_iv, R.id.m_start_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_start_tv:
                // Saves the category with SPUtils before launching, so later reads of cateId and
                // cateName see this choice. The intent carries the same values plus the type
                // exercise.
                SPUtils.put(context, "cateId", courseInfo.cate_id);
                SPUtils.put(context, "cateName", courseInfo.cate_name);
                Intent intent = new Intent();
                intent.setClass(context, ExerciseActivity.class);
                intent.putExtra("type", "exercise");
                intent.putExtra("cateId", courseInfo.cate_id);
                intent.putExtra("cateName", courseInfo.cate_name);
                context.startActivity(intent);
                // Dismisses only after startActivity has been called, so the dialog stays open
                // until the launch has been requested.
                dismiss();
                break;
        }
    }
}
