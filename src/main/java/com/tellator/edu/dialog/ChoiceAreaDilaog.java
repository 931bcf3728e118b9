/*
 * Shows a prompt dialog that counts down. When the count runs out, or when the go button is
 * tapped, it calls OnCallBackListener.onChoice with an empty string and dismisses itself. onCreate
 * resets the counter and schedules the first tick one second later on a Handler. Each tick updates
 * the button text and reschedules itself until the count drops below zero.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.personal.baseutils.utils.BaseUtils;

public class ChoiceAreaDilaog extends Dialog {
    Context context;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_go_tv)
    TextView mGoTv;
    /**
     * Ticks start from this value. With 3, the text shows 2, then 1, then 0, and the automatic
     * choice fires on the fourth tick, about four seconds after onCreate.
     */
    private final int LEFT_TIME = 3;
    private int leftTime;

    public ChoiceAreaDilaog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_area);
        ButterKnife.bind(this);
        // Width is the screen width minus the dip2px conversion of 80; height wraps the content.
        getWindow().setLayout(BaseUtils.getScreenW(context) - BaseUtils.dip2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTime = LEFT_TIME;
        startLeftTime();
    }

    @OnClick(R.id.m_go_tv)
    public void onViewClicked() {
        // Cancelling the pending tick stops the automatic choice.
        mHandler.removeCallbacks(runnable);
        onCallBackListener.onChoice("");
        dismiss();
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * dialog, and ticks run on that thread, which must be the UI thread for mGoTv updates.
     */
    Handler mHandler = new Handler();

    private void startLeftTime() {
        mHandler.postDelayed(runnable, 1000);
    }

    // Counts down once per second, then chooses the default automatically
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime >= 0) {
                mGoTv.setText(leftTime + "S后自动进入国考");
                mHandler.postDelayed(this, 1000);
            } else {
                // Reached only after leftTime went negative, so 0 stays displayed for a full
                // second before the automatic choice.
                mHandler.removeCallbacks(runnable);
                onCallBackListener.onChoice("");
                dismiss();
            }
        }
    };
}
