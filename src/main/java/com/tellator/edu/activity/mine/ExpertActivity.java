/*
 * Shows an expert page with rating, balance, a calendar of scheduled days and the work entries for
 * the chosen day. initView wires up the list and calendar, sets day to today and calls
 * requestExpert. When that request succeeds, it stores expertInfo, switches panels by
 * expert_status, then starts requestSchedul (entries for day) and requestDetail (days to mark on
 * the calendar). Calendar selections rewrite day and reload the schedule, and RxBus refresh events
 * let other screens trigger either reload. The fields items, day and expertInfo are shared by
 * these callbacks and the click handler.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.WorkAdapter;
import com.tellator.edu.dialog.CashDialog;
import com.tellator.edu.dialog.VerifyDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnItemsClickListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initView registers this activity as the calendar's select listener, so the CalendarView calls
 * onCalendarSelect and onCalendarOutOfRange.
 */
public class ExpertActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_export_ll)
    LinearLayout mExpertLl;
    @BindView(R.id.m_change_ll)
    LinearLayout mChangeLl;
    @BindView(R.id.m_verify_ll)
    LinearLayout mVerifyLl;
    @BindView(R.id.m_commit_ll)
    LinearLayout mCommitLl;
    @BindView(R.id.m_eva_star)
    SimpleRatingBar mEvaStar;
    @BindView(R.id.m_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.m_cash_tv)
    TextView mCashTv;
    @BindView(R.id.m_last_iv)
    ImageView mLastIv;
    @BindView(R.id.m_date_tv)
    TextView mDateTv;
    @BindView(R.id.m_next_iv)
    ImageView mNextIv;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.m_down_iv)
    ImageView mDownIv;
    @BindView(R.id.m_day_tv)
    TextView mDayTv;
    @BindView(R.id.m_order_lv)
    ListViewForScrollView mOrderLv;
    /**
     * Whether the calendar shows its month view; starts false and is flipped only by the m_down_iv
     * click, which also swaps the arrow icon.
     */
    boolean isShowMonthView = false;
    /**
     * Set to true only after requestExpert succeeds, so the m_change_ll click does nothing until
     * expertInfo has been loaded.
     */
    boolean isShowExpert = false;
    /**
     * Entries for the selected day, replaced by each schedule response and shrunk by requestDel;
     * adapter positions index into this list.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * Days that have scheduling, filled by requestDetail and turned into calendar marks by
     * initMarkData.
     */
    List<ExpertInfo> expertList = new ArrayList<>();
    WorkAdapter workAdapter;
    /**
     * Selected day as yyyyMMdd; sent with schedule requests and passed to AddWorkActivity.
     */
    String day;
    /**
     * Latest expert record from requestExpert; null until the first success.
     */
    ExpertInfo expertInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_expert;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; registering after the views are bound lets
        // onRefresh touch them safely.
        RxBus.get().register(this);
        mTitleTv.setText("我是专家");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        workAdapter = new WorkAdapter(this);
        // Item clicks from the adapter are treated as delete requests for that row's position.
        workAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                requestDel(position);
            }
        });
        mOrderLv.setAdapter(workAdapter);

        mDateTv.setText(calendar.getCurYear() + "年" + calendar.getCurMonth() + "月");
        // Built from the calendar's selected day at start-up; later labels come from
        // onCalendarSelect.
        mDayTv.setText("今日 农历" + calendar.getSelectedCalendar().getLunarCalendar().getMonth() + "月" + calendar.getSelectedCalendar().getLunarCalendar().getDay() + "日");
        calendar.setShowMonthView(isShowMonthView);
        calendar.setOnCalendarSelectListener(this);

        // Epoch seconds as a string, formatted as yyyyMMdd so it matches the form onCalendarSelect
        // builds.
        day = Utils.convertDate(System.currentTimeMillis() / 1000 + "", "yyyyMMdd");
        // Only the expert request starts here; the schedule and calendar marks follow from its
        // success handler.
        requestExpert();
    }

    /**
     * Runs on the main thread for events posted with tag refresh. Type expert_work reloads only
     * the day's entries, while expert_status reloads the whole expert record, which reloads the
     * entries too. Other types are ignored.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(RefreshEvent refreshEvent) {
        String type = refreshEvent.type;
        if (type.equals("expert_work")) {
            requestSchedul();
        } else if (type.equals("expert_status")) {
            requestExpert();
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_change_ll, R.id.m_verify_ll, R.id.m_last_iv, R.id.m_down_iv, R.id.m_next_iv, R.id.m_cash_out_tv, R.id.m_add_ll, R.id.m_record_ll})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // One Intent is built per click and used only by the branches that start an activity.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_change_ll:
                // Ignored until expertInfo has loaded, because it is sent as an extra.
                if (isShowExpert) {
                    intent.setClass(this, VerifyTeacherActivity.class);
                    intent.putExtra("from", "expert");
                    intent.putExtra("expert", expertInfo);
                    startActivity(intent);
                }
                break;
            case R.id.m_verify_ll:
                VerifyDialog verifyDialog = new VerifyDialog(this);
                // Whatever choice the dialog reports, the expert record is reloaded so the panels
                // reflect the new status.
                verifyDialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String choice) {
                        requestExpert();
                    }
                });
                verifyDialog.show();
                break;
            case R.id.m_last_iv:
                calendar.scrollToPre();
                break;
            case R.id.m_down_iv:
                // Toggles the flag and the arrow icon together, then hands the flag to the
                // calendar.
                if (isShowMonthView) {
                    isShowMonthView = false;
                    mDownIv.setImageResource(R.mipmap.icon_calendar_down_black);
                } else {
                    isShowMonthView = true;
                    mDownIv.setImageResource(R.mipmap.icon_calendar_up_black);
                }
                calendar.setShowMonthView(isShowMonthView);
                break;
            case R.id.m_next_iv:
                calendar.scrollToNext();
                break;
            case R.id.m_cash_out_tv:
                CashDialog cashDialog = new CashDialog(this);
                cashDialog.setTitle("申请提现");
                // The amount comes from the latest expert response held in expertInfo.
                cashDialog.setMoney(expertInfo.amount);
                cashDialog.show();
                break;
            case R.id.m_add_ll:
                intent.setClass(this, AddWorkActivity.class);
                intent.putExtra("type", "add");
                // Passes expert_status and the selected day, so the add screen works on the date
                // chosen in the calendar.
                intent.putExtra("status", expertInfo.expert_status);
                intent.putExtra("day", day);
                startActivity(intent);
                break;
            case R.id.m_record_ll:
                intent.setClass(this, BalanceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes the entry at an adapter position on the server, then removes it locally; position
     * must index items as the adapter last received it.
     */
    private void requestDel(int position) {
        ParamInfo paramInfo = new ParamInfo();
        // The same position is used again in the callback, so the local removal hits the row the
        // request named.
        paramInfo.scheduling_id = items.get(position).scheduling_id;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestDelSchedul(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean baseBean) {
                Data data = (Data) baseBean.data;
                // Removing locally avoids a refetch; the adapter is given the updated list and
                // told to redraw.
                items.remove(position);
                workAdapter.setItems(items);
                workAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
            }

            // onDefeat carries a server message, which is shown as a toast; onFailure shows
            // nothing.
            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ExpertActivity.this, msg);
            }
        });
    }

    /**
     * Fetches entries for the current value of day; the adapter also receives expert_status, read
     * from expertInfo when the response arrives.
     */
    private void requestSchedul() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.day = day;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSchedul(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean baseBean) {
                Data data = (Data) baseBean.data;
                // Replaces items with the response list instead of merging, so positions restart
                // for the new day.
                items = data.lists;
                workAdapter.setItems(items);
                workAdapter.setStatus(expertInfo.expert_status);
                workAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ExpertActivity.this, msg);
            }
        });
    }

    /**
     * Loads the expert record with no extra parameters; every later view update depends on its
     * success.
     */
    private void requestExpert() {
        ParamInfo paramInfo = new ParamInfo();
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExpertInfo(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean baseBean) {
                Data data = (Data) baseBean.data;
                expertInfo = data.expert;
                // avg_score arrives as a string and is parsed to a float for the rating bar.
                mEvaStar.setRating(Float.parseFloat(expertInfo.avg_score));
                mMoneyTv.setText("¥" + expertInfo.amount);
                mCashTv.setText("即将到账：¥" + expertInfo.tx_amount);
                // expertInfo is assigned above before these two requests start, since the schedule
                // callback reads expert_status from it and requestDetail needs expert_id.
                requestSchedul();
                requestDetail(expertInfo.expert_id);
                isShowExpert = true;
                // Each status shows the change row plus one of the expert, commit or verify
                // panels; a status other than 0, 1 or 2 leaves visibility as it was.
                if (expertInfo.expert_status.equals("2")) {
                    mChangeLl.setVisibility(View.VISIBLE);
                    mExpertLl.setVisibility(View.VISIBLE);
                    mCommitLl.setVisibility(View.GONE);
                    mVerifyLl.setVisibility(View.GONE);
                } else if (expertInfo.expert_status.equals("1")) {
                    mChangeLl.setVisibility(View.VISIBLE);
                    mCommitLl.setVisibility(View.VISIBLE);
                    mVerifyLl.setVisibility(View.GONE);
                    mExpertLl.setVisibility(View.GONE);
                } else if (expertInfo.expert_status.equals("0")) {
                    mChangeLl.setVisibility(View.VISIBLE);
                    mVerifyLl.setVisibility(View.VISIBLE);
                    mCommitLl.setVisibility(View.GONE);
                    mExpertLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                // Code 201 gets the same layout as status 0 instead of a toast; any other code
                // shows the message.
                if (code.equals("201")) {
                    mChangeLl.setVisibility(View.VISIBLE);
                    mVerifyLl.setVisibility(View.VISIBLE);
                    mCommitLl.setVisibility(View.GONE);
                    mExpertLl.setVisibility(View.GONE);
                } else {
                    ToastUtil.show(ExpertActivity.this, msg);
                }
            }
        });
    }

    /**
     * Fetches the expert's schedule overview, collects its scheduled days into expertList and then
     * marks them on the calendar.
     */
    private void requestDetail(String expert_id) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.expert_id = expert_id;
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestTeacherDetail(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean baseResp) {
                Data data = (Data) baseResp.data;
                ExpertInfo expertInfo = data.expert;
                // Only entries whose have_scheduling equals 1 are kept; the rest are skipped.
                for (int i = 0; i < data.schedulings.size(); i++) {
                    if (data.schedulings.get(i).have_scheduling.equals("1")) {
                        expertList.add(data.schedulings.get(i));
                    }
                }
                initMarkData();
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ExpertActivity.this, msg);
            }
        });
    }

    // Marks every scheduled day (yyyyMMdd) on the calendar
    private void initMarkData() {
        // Keyed by the scheme calendar's string form, so two entries for the same date collapse
        // into one mark.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < expertList.size(); i++) {
            // Slices the yyyyMMdd string by position: 0–4 year, 4–6 month, 6–8 day; for a day
            // ending in 0307, month parses to 3 and day to 7.
            int year = Integer.parseInt(expertList.get(i).day.substring(0, 4));
            int month = Integer.parseInt(expertList.get(i).day.substring(4, 6));
            int day = Integer.parseInt(expertList.get(i).day.substring(6, 8));
            map.put(Utils.getSchemeCalendar(year, month, day, 0xffffcc00, "").toString(),
                    Utils.getSchemeCalendar(year, month, day, 0xffffcc00, ""));
        }
        // The whole map is handed to the calendar in one call.
        calendar.setSchemeDate(map);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Each selection, whether clicked or not, updates the header, rebuilds day and reloads that
     * day's entries.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mDateTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        // Zero-pads month and day to two digits: month 3 and day 7 give 03 and 07, so day becomes
        // the four-digit year followed by 0307.
        day = calendar.getYear() + "" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        mDayTv.setText("农历" + calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日");
        requestSchedul();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching the activity once it is destroyed.
        RxBus.get().unregister(this);
    }
}
