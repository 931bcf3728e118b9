/*
 * Shows a popup with three wheels: a date within the next seven days, and a start and end time in
 * half-hour steps. The lists are built once in the constructor, so the dates are fixed from when
 * the popup is created. Confirm rejects an end that is not after the start with a toast and keeps
 * the popup open. Otherwise it joins the date and the two times into one string for the listener
 * and closes. The listener must be set before confirm is tapped.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/** 咨询时间筛选：日期（今天起 7 天）、开始和结束时间三个滚轮，确定时回传 "yyyy-MM-dd HH:mm-HH:mm" */
public class ScheduleDialog extends PopupWindow {
    Context context;
    WheelView mDateWv;
    WheelView mStartWv;
    WheelView mEndWv;

    List<String> days = new ArrayList<>();
    /**
     * 48 half-hour labels from 00:00 to 23:30, shared by the start and end wheels, so comparing
     * their indices compares the times.
     */
    List<String> times = new ArrayList<>();
    OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public ScheduleDialog(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_schedule, null);
        mDateWv = view.findViewById(R.id.m_date_wv);
        mStartWv = view.findViewById(R.id.m_start_wv);
        mEndWv = view.findViewById(R.id.m_end_wv);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

        // Whole seconds; each day adds 86400, e.g. i = 2 gives now + 172800, two days ahead,
        // formatted as yyyy-MM-dd.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 7; i++) {
            days.add(Utils.convertDate(now + i * 24 * 3600L + "", "yyyy-MM-dd"));
        }
        for (int i = 0; i < 48; i++) {
            // Index i maps to hour i / 2 and minute 0 or 30, e.g. i = 17 gives 08:30.
            times.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
        new TextWheelAdapter(context, days, 0).attach(mDateWv, 0);
        // Opens on 08:00-09:00.
        new TextWheelAdapter(context, times, 16).attach(mStartWv, 16);
        // The adapter's current item and the attach index are the same, so the enlarged text
        // starts on the selected row.
        new TextWheelAdapter(context, times, 18).attach(mEndWv, 18);

        view.findViewById(R.id.m_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int start = mStartWv.getCurrentItem();
                int end = mEndWv.getCurrentItem();
                // Equal times are rejected too, e.g. 09:00 to 09:00. The popup stays open so the
                // user can adjust.
                if (end <= start) {
                    ToastUtil.show(ScheduleDialog.this.context, "结束时间需晚于开始时间");
                    return;
                }
                // Joins the date, a space and start-end, e.g. indices 16 and 19 append 08:00-09:30
                // after the date.
                onCallBackListener.onChoice(days.get(mDateWv.getCurrentItem()) + " " + times.get(start) + "-" + times.get(end));
                dismiss();
            }
        });
    }
}
