package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.ChoiceAskTimeDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/** 设置咨询时间. Adds ("type" "add", "day" yyyyMMdd) or changes ("type" "change", "work" the slot) one slot of the expert. */
public class AddWorkActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_day_tv)
    TextView mDayTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_half_tv)
    TextView mHalfTv;
    @BindView(R.id.m_once_tv)
    TextView mOnceTv;
    @BindView(R.id.m_price_et)
    EditText mPriceEt;

    String type;
    String status;
    String day;
    CourseInfo work;
    /** "HH:mm" of the chosen range, empty until picked. */
    String startTime, endTime;
    String priceType = "1";

    @Override
    protected int setLayout() {
        return R.layout.activity_add_work;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        if ("change".equals(type)) {
            mTitleTv.setText("修改咨询时间");
            work = (CourseInfo) getIntent().getSerializableExtra("work");
            day = Utils.isEmpty(work.day) ? Utils.convertDate(work.start_time, "yyyyMMdd") : work.day;
            startTime = Utils.convertDate(work.start_time, "HH:mm");
            endTime = Utils.convertDate(work.end_time, "HH:mm");
            mTimeTv.setText(startTime + "-" + endTime);
            mPriceEt.setText(work.amount);
            priceType = "1".equals(work.type) ? "1" : "2";
        } else {
            mTitleTv.setText("添加咨询时间");
            day = getIntent().getStringExtra("day");
        }
        // yyyyMMdd shown as yyyy-MM-dd
        mDayTv.setText(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8));
        showPriceType();
    }

    private void showPriceType() {
        boolean half = priceType.equals("1");
        mHalfTv.setTextColor(ContextCompat.getColor(this, half ? R.color.theme_color : R.color.second_txt_color));
        mOnceTv.setTextColor(ContextCompat.getColor(this, half ? R.color.second_txt_color : R.color.theme_color));
    }

    @OnClick({R.id.m_back_iv, R.id.m_time_ll, R.id.m_half_tv, R.id.m_once_tv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_time_ll:
                ChoiceAskTimeDialog dialog = new ChoiceAskTimeDialog(this);
                dialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String time) {
                        String[] times = time.split("-");
                        startTime = times[0];
                        endTime = times[1];
                        mTimeTv.setText(time);
                    }
                });
                dialog.show();
                break;
            case R.id.m_half_tv:
                priceType = "1";
                showPriceType();
                break;
            case R.id.m_once_tv:
                priceType = "2";
                showPriceType();
                break;
            case R.id.m_sure_tv:
                String amount = mPriceEt.getText().toString().trim();
                if (!"2".equals(status)) {
                    ToastUtil.show(this, "专家认证通过后才能设置咨询时间");
                } else if (Utils.isEmpty(startTime)) {
                    ToastUtil.show(this, "请选择时间段");
                } else if (Utils.isEmpty(amount)) {
                    ToastUtil.show(this, "请输入价格");
                } else {
                    requestWork(amount);
                }
                break;
        }
    }

    /** 保存时段. Times go out as unix seconds of that day; ExpertActivity reloads on "expert_work". */
    private void requestWork(String amount) {
        ParamInfo info = new ParamInfo();
        info.day = day;
        info.start_time = Utils.convertTime(day + " " + startTime, "yyyyMMdd HH:mm");
        info.end_time = Utils.convertTime(day + " " + endTime, "yyyyMMdd HH:mm");
        info.amount = amount;
        info.type = priceType;
        if (work != null) {
            info.scheduling_id = work.scheduling_id;
        }
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestWork(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtil.show(AddWorkActivity.this, "保存成功");
                RxBus.get().post(RxBusAction.Refresh, new RefreshEvent(EventAction.expert_work));
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(AddWorkActivity.this, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
