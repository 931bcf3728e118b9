/*
 * Shows a result window after an exercise, displaying the wrong-answer count and error rate passed
 * to setInfo before show(). Each value defaults to 0 when empty. An outside touch does not close
 * it. Either button dismisses it and then calls onChoice with 0 to practise again or 1 to view the
 * explanations; the second argument is always 0. The listener must be set before either button is
 * tapped.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.utils.Utils;

/** 答题完成：显示错题数和错误率；“再练一次”回调 0，“查看解析”回调 1 */
public class ExerciseDoneDialog extends Dialog {
    Context context;
    @BindView(R.id.m_error_count_tv)
    TextView mErrorCountTv;
    @BindView(R.id.m_error_rate_tv)
    TextView mErrorRateTv;

    String errorCount;
    String errorRate;
    OnChoiceListener onChoiceListener;

    public ExerciseDoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setInfo(String errorCount, String errorRate) {
        this.errorCount = errorCount;
        this.errorRate = errorRate;
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exercise_done);
        ButterKnife.bind(this);
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        // e.g. errorCount "3" and errorRate "25" give 答错3题 and 错误率25%. The rate is shown as given
        // and is not computed here.
        mErrorCountTv.setText("答错" + (Utils.isEmpty(errorCount) ? "0" : errorCount) + "题");
        mErrorRateTv.setText("错误率" + (Utils.isEmpty(errorRate) ? "0" : errorRate) + "%");
    }

    @OnClick({R.id.m_again_tv, R.id.m_analysis_tv})
    public void onViewClicked(View view) {
        // Dismisses first, so the window is already closing when the listener runs.
        dismiss();
        switch (view.getId()) {
            case R.id.m_again_tv:
                onChoiceListener.onChoice(0, 0);
                break;
            case R.id.m_analysis_tv:
                onChoiceListener.onChoice(1, 0);
                break;
        }
    }
}
