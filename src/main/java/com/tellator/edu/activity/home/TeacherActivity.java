/*
 * Shows one expert's profile and the time slots that can be booked with them, with a calendar for
 * picking the day. initView reads the expert id, styles the header, sets up the slot adapter and
 * the calendar, stores today's date as a yyyyMMdd key in choiceDay, and then requests the detail.
 * When the detail arrives, the profile is filled in and only days that have slots are kept in
 * items. Those days are marked on the calendar, and the slots for choiceDay are shown. Picking a
 * date recomputes choiceDay and refills the list. Choosing a slot sends an order request, opens
 * AskOrderActivity and closes this screen.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.YuYueAdapter;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;
import com.personal.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the calendar's select listener in initView, so date picks arrive in
 * onCalendarSelect.
 */
public class TeacherActivity extends BaseActivity  implements CalendarView.OnCalendarSelectListener {


    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_verify_iv)
    ImageView mVerifyIv;
    @BindView(R.id.m_level_tv)
    GradientView mLevelTv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_verify_tv)
    TextView mVerifyTv;
    @BindView(R.id.m_hobby1_tv)
    GradientView mHobby1Tv;
    @BindView(R.id.m_hobby2_tv)
    GradientView mHobby2Tv;
    @BindView(R.id.m_hobby3_tv)
    GradientView mHobby3Tv;
    @BindView(R.id.m_eva_star)
    SimpleRatingBar mEvaStar;
    @BindView(R.id.m_addr_tv)
    TextView mAddrTv;
    @BindView(R.id.m_department_tv)
    TextView mDepartmentTv;
    @BindView(R.id.m_intro_tv)
    TextView mIntroTv;
    @BindView(R.id.m_order_lv)
    ListViewForScrollView mOrderLv;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.m_date_tv)
    TextView mDateTv;
    @BindView(R.id.m_day_tv)
    TextView mDayTv;
    @BindView(R.id.m_down_iv)
    ImageView mDownIv;
    /**
     * Starts true and is flipped on each m_down_iv tap before being passed to
     * calendar.setShowMonthView.
     */
    boolean isShowMonthView = true;

    String expertId;
    /**
     * Date key with a four-digit year and a zero-padded month and day, so month 3 becomes "03". It
     * must match the format of ExpertInfo.day exactly, since initYuyueData compares them with
     * equals.
     */
    String choiceDay;
    YuYueAdapter adapter;
    /**
     * Days from the detail response whose have_scheduling is "1", in response order; only ever
     * appended to.
     */
    List<ExpertInfo> items = new ArrayList<>();
    /**
     * Slots of the day currently shown; the index the adapter reports in onChoice is taken as a
     * position in this list.
     */
    List<ExpertInfo> list = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void initView() {

        // Null when the extra is missing; it is sent to the detail request as is.
        expertId = getIntent().getStringExtra("expert_id");

        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Utils.setStatusBar(this, mRootCl);

        adapter = new YuYueAdapter(this);
        // The adapter reports the chosen slot as a numeric string. A non-numeric value makes
        // parseInt throw NumberFormatException.
        adapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String itemId) {
                int tag = Integer.parseInt(itemId);
                requestYuyue(tag);
            }
        });
        mOrderLv.setAdapter(adapter);

        mDateTv.setText(calendar.getCurYear() + "年" + calendar.getCurMonth() + "月" );
        // The lunar month and day come from the calendar's selected date at this point, which is
        // why the label is prefixed with the word for today.
        mDayTv.setText("今日 农历" + calendar.getSelectedCalendar().getLunarCalendar().getMonth() +
                "月" + calendar.getSelectedCalendar().getLunarCalendar().getDay() + "日");

        // A value below 10 gets a leading "0", so month 11 stays "11" and day 5 becomes "05". This
        // keeps the key at eight characters.
        choiceDay = calendar.getCurYear() + ""
                + (calendar.getCurMonth()<10 ? "0" + calendar.getCurMonth() : calendar.getCurMonth()) + ""
                + (calendar.getCurDay()<10 ? "0" + calendar.getCurDay() : calendar.getCurDay())
        ;

        calendar.setOnCalendarSelectListener(this);

        // Runs last because its success handler needs the adapter and choiceDay set up above.
        requestDetail();

    }

    /**
     * Shows the slots of the first day in items whose key equals choiceDay and then stops. When no
     * day matches, neither list nor the adapter is changed.
     */
    private void initYuyueData() {
        for (int i =0; i< items.size(); i++) {
            if (items.get(i).day.equals(choiceDay)) {
                list = items.get(i).schedulings;
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks every day in items on the calendar. Characters 0–4 of the key are parsed as the year,
     * 4–6 as the month and 6–8 as the day. A key shorter than eight characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private void initMarkData() {
        Map<String, Calendar> map = new HashMap<>();
        for (int i=0; i<items.size(); i++) {

            int year1 = Integer.parseInt(items.get(i).day.substring(0, 4));
            int month1 = Integer.parseInt(items.get(i).day.substring(4, 6));
            int day1 = Integer.parseInt(items.get(i).day.substring(6, 8));

            // The map key is the text form of an identical scheme calendar, so a repeated day
            // overwrites its earlier entry instead of adding a second mark.
            map.put(Utils.getSchemeCalendar(year1, month1, day1, 0xFF00C254, "").toString(),
                    Utils.getSchemeCalendar(year1, month1, day1, 0xFF00C254, ""));
        }
        calendar.setSchemeDate(map);

    }


    /**
     * Handles four buttons; any other id reaches default and does nothing.
     */
    @OnClick({R.id.m_next_iv, R.id.m_last_iv, R.id.m_down_iv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_next_iv:
                calendar.scrollToNext();
                break;
            case R.id.m_last_iv:
                calendar.scrollToPre();
                break;
            case R.id.m_down_iv:
                // Hiding the month view swaps in the down icon, and showing it swaps in the up
                // icon, before the new state is applied to the calendar.
                if (isShowMonthView) {
                    isShowMonthView = false;
                    mDownIv.setImageResource(R.mipmap.icon_calendar_down_black);
                } else {
                    isShowMonthView = true;
                    mDownIv.setImageResource(R.mipmap.icon_calendar_up_black);
                }
                calendar.setShowMonthView(isShowMonthView);
                break;
            case R.id.m_back_iv:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * tag is a position in list; a value outside its bounds throws IndexOutOfBoundsException
     * before any request is sent.
     */
    private void requestYuyue(int tag) {

        ParamInfo request = new ParamInfo();
        request.expert_id = list.get(tag).expert_id;
        request.scheduling_id = list.get(tag).scheduling_id;

        ParamInfo params = Utils.getParamInfo(request);
        NetWorkManager.getInstance();

        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAskOrder(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // The response payload is cast to Data; a payload of another type throws
                // ClassCastException.
                Data res = (Data) data.data;
                Intent i = new Intent(TeacherActivity.this, AskOrderActivity.class);
                i.putExtra("expert", res.scheduling);
                startActivity(i);
                // Closing this screen after starting the order screen means going back does not
                // return to this profile.
                finish();
            }

            @Override
            public void onDefeat(String error, String msg) {
                // Only the server's message is shown; onFailure below ignores the failure without
                // any feedback.
                ToastUtil.show(TeacherActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void requestDetail() {

        ParamInfo request = new ParamInfo();
        request.expert_id = expertId;

        ParamInfo params = Utils.getParamInfo(request);
        NetWorkManager.getInstance();

        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestTeacherDetail(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {

                Data res = (Data) data.data;

                ExpertInfo teacher = res.expert;
                GlideLoader.init(TeacherActivity.this).applyDefault("circle").load(teacher.face).into(mHeadIv);
                mLevelTv.setText(teacher.level_title);
                mNameTv.setText(teacher.nickname);
                mTitleTv.setText(teacher.nickname);

                //是否认证
                if (teacher.is_expert.equals("1")) {
                    // Any is_expert value other than "1" hides both verification views, and a null
                    // value throws NullPointerException.
                    mVerifyIv.setImageResource(R.mipmap.my_icon_vertifed);
                    mVerifyTv.setText("已认证");
                }else {
                    mVerifyIv.setVisibility(View.GONE);
                    mVerifyTv.setVisibility(View.GONE);
                }

                //擅长
                String regEx = "、";
                // Splits the skills text on the "、" separator, so "A、B" yields two parts: the
                // first two views are filled and the third is hidden. Four or more parts match no
                // case and leave all three views as they are.
                String[] s = teacher.good_title.split(regEx);

                switch (s.length) {
                    case 0:
                        mHobby1Tv.setVisibility(View.GONE);
                        mHobby2Tv.setVisibility(View.GONE);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 1:
                        mHobby1Tv.setText(s[0]);
                        mHobby2Tv.setVisibility(View.GONE);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 2:
                        mHobby1Tv.setText(s[0]);
                        mHobby2Tv.setText(s[1]);
                        mHobby3Tv.setVisibility(View.GONE);
                        break;
                    case 3:
                        mHobby1Tv.setText(s[0]);
                        mHobby2Tv.setText(s[1]);
                        mHobby3Tv.setText(s[2]);
                        break;
                }
                // avg_score must be numeric text; null or non-numeric text makes parseFloat throw.
                mEvaStar.setRating(Float.parseFloat(teacher.avg_score));
                mAddrTv.setText(teacher.province_name);
                mDepartmentTv.setText(teacher.part);
                mIntroTv.setText(teacher.intro);

                // Keeps only days flagged "1" in have_scheduling, so the list and the calendar
                // marks cover only bookable days.
                for (int i=0; i< res.schedulings.size(); i++) {
                    if (res.schedulings.get(i).have_scheduling.equals("1")) {
                        items.add(res.schedulings.get(i));
                    }
                }

                // Called after items is filled, since both methods read it.
                initYuyueData();
                initMarkData();
            }

            @Override
            public void onDefeat(String error, String msg) {
                ToastUtil.show(TeacherActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Unlike the label set in initView, this one has no "today" prefix, because the picked
        // date can be any day.
        mDateTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" );
        mDayTv.setText(
                "农历" + calendar.getLunarCalendar().getMonth() + "月"
                        + calendar.getLunarCalendar().getDay() + "日");

        choiceDay = calendar.getYear() + ""
                + (calendar.getMonth()<10 ? "0" + calendar.getMonth() : calendar.getMonth()) + ""
                + (calendar.getDay()<10 ? "0" + calendar.getDay() : calendar.getDay())
        ;

        // Emptying the adapter first means a day with no slots shows an empty list rather than the
        // previous day's slots.
        List<ExpertInfo> systems = new ArrayList<>();
        adapter.setItems(systems);
        adapter.notifyDataSetChanged();
        initYuyueData();
    }
}
