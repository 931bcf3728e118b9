/*
 * Counts down to an end time passed in the Intent, then tells the server the timing has ended.
 * initView reads timing_id and end_time, starts the CountdownView with the gap between end_time
 * and now, and starts MyService. The countdown finishing or a choice in the dialog from the stop
 * icon both call requestEndTime. On success it posts two refresh events on RxBus, stops the
 * service, vibrates and schedules finish through the shared handler, whose pending messages
 * onDestroy discards.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.TipDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.MyService;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.RingProgress;

public class CountDownActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_ring_bar)
    RingProgress mRingBar;
    @BindView(R.id.m_time_tv)
    CountdownView mTimeTv;
    @BindView(R.id.m_notice_tv)
    TextView mNoticeTv;
    String timing_id;
    String end_time;

    @Override
    protected int setLayout() {
        return R.layout.activity_count_down;
    }

    @Override
    protected void initView() {
        timing_id = getIntent().getStringExtra("timing_id");
        end_time = getIntent().getStringExtra("end_time");
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("倒计时");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        Utils.setSVGColor(this, mBackIv,
                R.drawable.icon_arrow_back, R.color.white);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Both time values are treated as epoch seconds and the difference is scaled back to
        // milliseconds for the view: an end 3600 s after now gives start(3600000). An end time
        // already past gives zero or a negative value.
        long time = Long.parseLong(Utils.convertTime(end_time,"yyyy-MM-dd HH:mm"));
        long time1 = System.currentTimeMillis()/1000;
        mTimeTv.start((time-time1)*1000);
        // Keeps the app alive while the countdown runs; stopped when the timing ends.
        startService(new Intent(this, MyService.class));
        mTimeTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                requestEndTime();
            }
        });
        // For text in yyyy-MM-dd HH:mm form, index 10 is the space, so this shows " HH:mm" with a
        // leading space.
        mNoticeTv.setText(end_time.substring(10,16));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed finish message so it cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_over_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_over_iv:
                TipDialog tipDialog = new TipDialog(CountDownActivity.this);
                tipDialog.setType("notice");
                // Any choice in the dialog calls requestEndTime; the result string is ignored.
                tipDialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String result) {
                        requestEndTime();
                    }
                });
                tipDialog.show();
                break;
        }
    }

    /**
     * 结束计时
     */
    private void requestEndTime(){
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.timing_id = timing_id;
        // The object returned by getParamInfo is the one sent, not the one built above.
        paramInfo = Utils.getParamInfo(paramInfo);
        // The return value is ignored; this call comes before the static getRequest is used.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestEndTime(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean info) {
                Data oneJson = (Data) info.data;
                RxBus.get().post("refresh",new RefreshEvent("down_time"));
                RxBus.get().post("refresh",new RefreshEvent(EventAction.stopPlay));
                stopService(new Intent(CountDownActivity.this, MyService.class));
                Utils.openVibrator(CountDownActivity.this);
                // Finishes 3100 ms later through the handler, which acts only on what code 1000.
                handler.sendEmptyMessageDelayed(1000,3100);
            }

            @Override
            public void onDefeat(String code, String msg) {
                Toast.makeText(CountDownActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String callserver) {
                Toast.makeText(CountDownActivity.this, "网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Built along with the activity object, so it uses that thread's looper. Returning false lets
     * normal message handling continue after the callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1000){
                finish();
            }
            return false;
        }
    });
}
