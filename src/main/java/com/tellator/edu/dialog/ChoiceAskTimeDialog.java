/*
 * Shows a bottom sheet with two wheels over the same list of time marks. onCreate() sets the
 * layout from getLayoutId(), binds the views, fills times through initTimes() and then attaches
 * both wheels, so subclasses change the offered marks by overriding those two hooks. Confirm
 * checks that the end mark lies after the start mark before calling the listener.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/** 预约时间选择：两个滚轮选开始和结束时间（半小时一格），确定时回传 "HH:mm-HH:mm" */
public class ChoiceAskTimeDialog extends Dialog {
    Context context;
    @BindView(R.id.m_first_wv)
    WheelView mFirstWv;
    @BindView(R.id.m_second_wv)
    WheelView mSecondWv;

    /**
     * Must be set before a valid confirm, because onViewClicked() calls it directly.
     */
    OnCallBackListener onCallBackListener;
    /** Half-hour marks offered by both wheels, "HH:mm". */
    List<String> times = new ArrayList<>();

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public ChoiceAskTimeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The dialog is full width, as tall as its content, and pinned to the bottom of the
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // initTimes() runs before either adapter is built, so both wheels see the filled list.
        initTimes();
        new TextWheelAdapter(context, times, 0).attach(mFirstWv, 0);
        // The end wheel starts one mark after the start wheel, so confirming at once gives half
        // an hour.
        int end = times.size() > 1 ? 1 : 0;
        new TextWheelAdapter(context, times, end).attach(mSecondWv, end);
    }

    protected int getLayoutId() {
        return R.layout.dialog_choice_ask_time;
    }

    /** The whole day: 00:00, 00:30 … 23:30. */
    protected void initTimes() {
        for (int i = 0; i < 48; i++) {
            // Example: i = 19 gives 19 / 2 = 9 and 19 % 2 * 30 = 30, so the mark is "09:30".
            times.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                int start = mFirstWv.getCurrentItem();
                int end = mSecondWv.getCurrentItem();
                // An empty list, as when a subclass's window yields no marks, just closes the
                // dialog.
                if (times.isEmpty()) {
                    dismiss();
                } else if (end <= start) {
                    ToastUtil.show(context, "结束时间需晚于开始时间");
                } else {
                    onCallBackListener.onChoice(times.get(start) + "-" + times.get(end));
                    dismiss();
                }
                break;
        }
    }
}
