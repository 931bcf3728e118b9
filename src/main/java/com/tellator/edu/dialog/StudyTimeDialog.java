/*
 * Shows a bottom sheet for starting a study timer. onCreate keeps only the lengths whose end,
 * counted from now, still falls on today's date, and shows them on the wheel while the minute
 * values go into a parallel list. Confirm turns the chosen length into an end time in HH:mm and
 * sends it to the server. On success it posts a refresh event, opens the countdown screen with the
 * returned timing id and today's date joined to the returned expiry, and then closes. A server
 * refusal shows the returned message.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.home.CountDownActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/** 学习计时：选择学习时长，开始计时后打开倒计时页面 */
public class StudyTimeDialog extends Dialog {
    Context context;
    @BindView(R.id.wheel)
    WheelView wheel;

    /**
     * Offered lengths in minutes; only those that end before midnight are shown, because the timer
     * is kept as today's "HH:mm".
     */
    private static final int[] MINUTES = {15, 30, 45, 60, 90, 120, 150, 180, 240};
    /**
     * Parallel to the wheel's texts, so a wheel index selects the minutes here, e.g. index 2 is
     * the third length that still fits today.
     */
    List<Integer> minutes = new ArrayList<>();

    public StudyTimeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_time);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // Taken once, so every length is compared against the same date.
        String today = today();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < MINUTES.length; i++) {
            // e.g. at 22:40, 60 minutes ends at 23:40 and stays, while 90 ends at 00:10 the next
            // day and is dropped, leaving 15, 30, 45 and 60.
            if (today.equals(Utils.convertDate(endSeconds(MINUTES[i]) + "", "yyyy-MM-dd"))) {
                minutes.add(MINUTES[i]);
                texts.add(MINUTES[i] + "分钟");
            }
        }
        // With no length left the wheel is empty, and the confirm branch then shows the
        // not-enough-time toast.
        new TextWheelAdapter(context, texts, 0).attach(wheel, 0);
    }

    /**
     * Now plus the length, in whole seconds, the same unit convertDate is given throughout this
     * class.
     */
    private static long endSeconds(int minute) {
        return System.currentTimeMillis() / 1000 + minute * 60L;
    }

    /**
     * Uses the same date pattern as the filter, so equals compares like with like.
     */
    private static String today() {
        return Utils.convertDate(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                int index = wheel.getCurrentItem();
                // Reached when the list is empty, late in the day.
                if (index < 0 || index >= minutes.size()) {
                    ToastUtil.show(context, "今天剩余的时间不够了，明天再来吧");
                } else {
                    // The end is recomputed at tap time, so it follows the clock at confirm rather
                    // than when the dialog opened.
                    requestStartTime(Utils.convertDate(endSeconds(minutes.get(index)) + "", "HH:mm"));
                }
                break;
        }
    }

    /**
     * 开始计时. The home row follows through "start_time"; the countdown screen gets the same
     * extras HomeFragment gives it.
     */
    private void requestStartTime(String expireTime) {
        ParamInfo info = new ParamInfo();
        info.expire_time = expireTime;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestStartTime(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The response data is read as Data, and its timing holds the id and expiry used
                // below.
                Data timing = ((Data) bean.data).timing;
                // Subscribers are told to refresh before the countdown screen opens.
                RxBus.get().post(RxBusAction.Refresh, new RefreshEvent(EventAction.start_time));
                Intent intent = new Intent(context, CountDownActivity.class);
                intent.putExtra("timing_id", timing.timing_id);
                // The server's expiry is only a time, so today's date is prefixed, e.g. today()
                // followed by " 23:40".
                intent.putExtra("end_time", today() + " " + timing.expire_time);
                context.startActivity(intent);
                dismiss();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
