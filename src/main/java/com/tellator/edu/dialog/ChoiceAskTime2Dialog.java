/*
 * Narrows the parent time picker to the expert's own window. It uses its own layout and replaces
 * the whole-day list with the marks between the two times given to setTime(). setTime() must be
 * called before the dialog is shown, because onCreate() builds the wheels from that list.
 */
package com.tellator.edu.dialog;

import android.content.Context;

import com.tellator.edu.R;
import com.tellator.edu.utils.Utils;

/** 预约时间选择：只提供专家可预约时段内的半小时刻度 */
public class ChoiceAskTime2Dialog extends ChoiceAskTimeDialog {

    String startTime;
    String endTime;

    public ChoiceAskTime2Dialog(Context context) {
        super(context);
    }

    /** The expert's window as unix seconds (strings). */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choice_ask_time2;
    }

    /**
     * Every half hour from start_time to end_time; for example 09:00-11:00 gives 09:00, 09:30, 10:00, 10:30
     * and 11:00.
     */
    @Override
    protected void initTimes() {
        long start;
        long end;
        try {
            start = Long.parseLong(startTime);
            end = Long.parseLong(endTime);
        } catch (NumberFormatException e) {
            // If either time is null or not a number, parsing throws and the wheels fall back to
            // the parent's 48 whole-day marks.
            super.initTimes();
            return;
        }
        // Steps by 1800 seconds. If end is before start, the list stays empty and confirm only
        // closes the dialog.
        for (long time = start; time <= end; time += 30 * 60) {
            times.add(Utils.convertDate(time + "", "HH:mm"));
        }
    }
}
