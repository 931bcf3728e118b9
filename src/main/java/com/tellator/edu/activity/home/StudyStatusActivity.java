/*
 * Shows a month calendar marked with per-day results, lets the user submit today's study status as
 * three success/failure choices, and then draws a pie chart of three server values. initView
 * derives month from the calendar's current year and month, then fires requestMarkList and
 * requestStatus. onCalendarSelect changes month and refetches marks. requestStatus uses
 * today_count to pick one of two states: either the bottom panel and chart are shown with the
 * server's choices copied into taskIndex, rateIndex and targetIndex, or the commit button is
 * enabled. A successful commit sends the three indexes and calls requestStatus again, so the
 * screen switches to the submitted state.
 */
package com.tellator.edu.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ChartInfo;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.tellator.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习状态
 */
public class StudyStatusActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {
  @BindView(R.id.m_back_iv)
  ImageView mBackIv;
  @BindView(R.id.m_title_tv)
  TextView mTitleTv;
  @BindView(R.id.m_root_cl)
  LinearLayout mRootCl;
  @BindView(R.id.m_date_tv)
  TextView mDateTv;
  @BindView(R.id.calendar)
  CalendarView calendar;
  @BindView(R.id.m_success_tv)
  GradientView mSuccessTv;
  @BindView(R.id.m_failed_tv)
  GradientView mFailedTv;
  @BindView(R.id.m_commit_tv)
  GradientView mCommitTv;
  @BindView(R.id.m_rate_success_tv)
  GradientView mRateSuccessTv;
  @BindView(R.id.m_rate_failed_tv)
  GradientView mRateFailedTv;
  @BindView(R.id.m_task_success_tv)
  GradientView mTaskSuccessTv;
  @BindView(R.id.m_task_failed_tv)
  GradientView mTaskFailedTv;
  @BindView(R.id.m_bottom_ll)
  LinearLayout mBottomLl;
  @BindView(R.id.part_line)
  View partLine;
  @BindView(R.id.chart)
  PieChart chart;

  /**
   * Filled by requestStatus from the response fields one, two and three, in that order; pieDataBar
   * parses each one as a float, so all three must be numeric before initPieChart runs.
   */
  String[] studys = new String[3];
  /**
   * Year followed by a two-digit month, six characters in all; month 3 becomes "03" while month 11
   * stays "11". requestMarkList sends this value.
   */
  String month;
  int taskIndex = 1; //1成功 0 失败
  int rateIndex = 1; //1成功 0 失败
  int targetIndex = 1; //1成功 0 失败

  /**
   * Holds the data last built by pieDataBar; initPieChart casts it back to PieData before handing
   * it to the chart.
   */
  ChartData<?> mPieChart;
  List<ChartInfo> pieInfos;
  Typeface mTf;


  @Override
  protected int setLayout() {
    return R.layout.activity_study_status;
  }

  @Override
  protected void initView() {
    mTitleTv.setText("学习状态");
    mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

    Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
    mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    Utils.setStatusBar(this, mRootCl);

    mDateTv.setText(calendar.getCurYear() + "年" + calendar.getCurMonth() + "月");

    calendar.setOnCalendarSelectListener(this);
    // Pads single-digit months so the string always has the same layout. For year Y and month 7
    // this gives Y followed by "07".
    month = calendar.getCurYear() + "" + (calendar.getCurMonth() < 10 ? ("0" + calendar.getCurMonth()) : calendar.getCurMonth());

    // Both requests are independent asynchronous calls, so their callbacks may arrive in either
    // order.
    requestMarkList();
    requestStatus();
  }

  /**
   * Converts each CourseInfo into a coloured calendar mark. day must be eight digits:
   * substring(0,4) is the year, (4,6) the month and (6,8) the day of month. A shorter or
   * non-numeric day throws. total "1", "2" and "3" each select a different colour, and any other
   * value leaves that day unmarked. The key is the mark's own toString, so two entries for the
   * same day leave only the later one.
   */
  private void initMarkData(List<CourseInfo> infos) {
    Map<String, Calendar> map = new HashMap<>();

    for (int i = 0; i < infos.size(); i++) {
      if (infos.get(i).total.equals("1")) {
        map.put(
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFF5887FF, "").toString(),
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFF5887FF, ""));
      } else if (infos.get(i).total.equals("2")) {
        map.put(
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFFFFD146, "").toString(),
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFFFFD146, ""));
      } else if (infos.get(i).total.equals("3")) {
        map.put(
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFF00C254, "").toString(),
                Utils.getSchemeCalendar(Integer.parseInt(infos.get(i).day.substring(0, 4)),
                        Integer.parseInt(infos.get(i).day.substring(4, 6)), Integer.parseInt(infos.get(i).day.substring(6, 8)), 0xFF00C254, ""));
      }
    }
    // Hands the whole map to the calendar in a single call, after the loop has finished.
    calendar.setSchemeDate(map);
  }


  /**
   * One handler serves every listed id; the switch tells them apart by the tapped view's id.
   */
  @OnClick({R.id.m_back_iv, R.id.m_last_iv, R.id.m_next_iv, R.id.m_success_tv, R.id.m_failed_tv, R.id.m_rate_success_tv, R.id.m_rate_failed_tv, R.id.m_task_success_tv, R.id.m_task_failed_tv, R.id.m_commit_tv})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.m_back_iv:
        finish();
        break;
      case R.id.m_last_iv:
        calendar.scrollToPre();
        break;
      case R.id.m_next_iv:
        calendar.scrollToNext();
        break;
      // Each success/failure pair stores 1 or 0 in its own index before restyling, so
      // requestCommitStudy later sends whatever was picked last.
      case R.id.m_success_tv:
        targetIndex = 1;
        showTarget();
        break;
      case R.id.m_failed_tv:
        targetIndex = 0;
        showTarget();
        break;
      case R.id.m_rate_success_tv:
        rateIndex = 1;
        showRate();
        break;
      case R.id.m_rate_failed_tv:
        rateIndex = 0;
        showRate();
        break;
      case R.id.m_task_success_tv:
        taskIndex = 1;
        showTask();
        break;
      case R.id.m_task_failed_tv:
        taskIndex = 0;
        showTask();
        break;
      case R.id.m_commit_tv:
        requestCommitStudy();
        break;
    }
  }

  /**
   * Gives the chosen option a theme-colour stroke and the other a grey one. Both options are then
   * made unclickable, so after one pick neither button in the pair responds to taps.
   */
  private void showTarget() {
    if (targetIndex == 1) {
      mSuccessTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mFailedTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    } else {
      mFailedTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mSuccessTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    }
    mSuccessTv.setClickable(false);
    mFailedTv.setClickable(false);
  }

  /**
   * Does the same highlighting for the rate pair, driven by rateIndex.
   */
  private void showRate() {
    if (rateIndex == 1) {
      mRateSuccessTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mRateFailedTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    } else {
      mRateFailedTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mRateSuccessTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    }
    mRateSuccessTv.setClickable(false);
    mRateFailedTv.setClickable(false);
  }

  /**
   * Does the same highlighting for the task pair, driven by taskIndex.
   */
  private void showTask() {
    if (taskIndex == 1) {
      mTaskSuccessTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mTaskFailedTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    } else {
      mTaskFailedTv.setStrokeColor(ContextCompat.getColor(this, R.color.theme_color));
      mTaskSuccessTv.setStrokeColor(Color.parseColor("#E6E6E6"));
    }
    mTaskSuccessTv.setClickable(false);
    mTaskFailedTv.setClickable(false);
  }

  //获取打卡信息
  private void requestMarkList() {
    // Only month is filled in here; the other fields go through Utils.getParamInfo before sending.
    ParamInfo param = new ParamInfo();
    param.month = month;
    ParamInfo mParam = Utils.getParamInfo(param);
    HttpRequestUtil.httpRequest3(NetWorkManager.getInstance().getRequest().requestMarkList(mParam),
            new HttpRequestCallback<List<CourseInfo>>() {
              @Override
              public void onSuccess(ResponseBean<List<CourseInfo>> data) {
                // The list goes straight to initMarkData, which loops over it.
                List<CourseInfo> infos = data.data;
                initMarkData(infos);
              }

              @Override
              public void onDefeat(String code, String message) {
                // Only server-reported errors are toasted; onFailure below shows nothing.
                ToastUtil.show(StudyStatusActivity.this, message);
              }

              @Override
              public void onFailure(String error) {

              }
            });
  }

  //提交学习状态
  private void requestCommitStudy() {
    ParamInfo mParam = new ParamInfo();
    // Each index is sent as the string "0" or "1".
    mParam.task = "" + taskIndex;
    mParam.rate = "" + rateIndex;
    mParam.target = "" + targetIndex;
    ParamInfo param = Utils.getParamInfo(mParam);
    HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCommitStudy(param),
            new HttpRequestCallback<Data>() {
              @Override
              public void onSuccess(ResponseBean<Data> data) {
                Data res = data.data;
                // Fetching the status again is what moves the screen into the submitted state: the
                // panel is shown and the commit button is greyed out.
                requestStatus();
              }

              @Override
              public void onDefeat(String code, String message) {
                ToastUtil.show(StudyStatusActivity.this, message);
              }

              @Override
              public void onFailure(String error) {

              }
            });
  }

  //获取学习状态
  private void requestStatus() {
    ParamInfo param = Utils.getParamInfo(new ParamInfo());
    HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestStudyStatus(param),
            new HttpRequestCallback<Data>() {
              @Override
              public void onSuccess(ResponseBean<Data> data) {
                Data res = data.data;
                // "1" is handled as already submitted today. Any other value shows the commit
                // button and hides the panel.
                if (res.today_count.equals("1")) {
                  mBottomLl.setVisibility(View.VISIBLE);
                  studys[0] = res.one;
                  studys[1] = res.two;
                  studys[2] = res.three;

                  // The server's saved choices replace any local picks, and the three show calls
                  // repaint the pairs. parseInt throws if a value is not an integer.
                  taskIndex = Integer.parseInt(res.self.task);
                  targetIndex = Integer.parseInt(res.self.target);
                  rateIndex = Integer.parseInt(res.self.rate);
                  showTask();
                  showRate();
                  showTarget();
                  Log.e("##############","taskIndex=="+taskIndex+";;rateIndex=="+rateIndex+";;targetIndex=="+targetIndex);

                  // Greys out commit and blocks taps so today's status cannot be sent a second
                  // time.
                  mCommitTv.setClickable(false);
                  mCommitTv.setBgColor(Color.parseColor("#CCCCCC"));
                  initPieChart();
                } else {
                  mCommitTv.setClickable(true);
                  mCommitTv.setBgColor(ContextCompat.getColor(StudyStatusActivity.this, R.color.theme_color));
                  mBottomLl.setVisibility(View.GONE);
                }
              }

              @Override
              public void onDefeat(String code, String message) {
                ToastUtil.show(StudyStatusActivity.this, message);
              }

              @Override
              public void onFailure(String error) {

              }
            });
  }

  /**
   * Builds the data first, then configures the chart. With percent values on, slices are labelled
   * by their share of the total, e.g. values 1, 1 and 2 display as 25%, 25% and 50%. Hole radius
   * 58 and transparent circle radius 61 leave a thin translucent ring around the hole. animateY
   * plays for 1400 ms.
   */
  private void initPieChart() {
    mPieChart = pieDataBar();
    chart.setUsePercentValues(true);
    chart.getDescription().setEnabled(false);
    chart.setExtraOffsets(5, 10, 5, 5);

    chart.setDragDecelerationFrictionCoef(0.95f);
    chart.setCenterTextTypeface(mTf);

    chart.setDrawHoleEnabled(true);
    chart.setHoleColor(Color.WHITE);

    chart.setTransparentCircleColor(Color.WHITE);
    chart.setTransparentCircleAlpha(110);

    chart.setHoleRadius(58f);
    chart.setTransparentCircleRadius(61f);

    chart.setDrawCenterText(true);

    chart.setRotationAngle(0);
    // enable rotation of the chart by touch
    chart.setRotationEnabled(true);
    chart.setHighlightPerTapEnabled(true);

    chart.animateY(1400, Easing.EaseInOutQuad);

    Legend l = chart.getLegend();
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.VERTICAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7f);
    l.setYEntrySpace(0f);
    l.setYOffset(0f);
    // The data is attached after the styling and legend settings, and the entry-label settings
    // follow.
    chart.setData((PieData) mPieChart);
    chart.setEntryLabelColor(Color.WHITE);
    chart.setEntryLabelTypeface(mTf);
    chart.setEntryLabelTextSize(12f);


  }

  //用来填充数据
  private ChartData<?> pieDataBar() {
    // The labels in parties line up with studys by index; both arrays have three elements.
    final ArrayList<PieEntry> pieEntries = new ArrayList<>();
    String[] parties = {"一般", "尚可", "很棒"};
    for (int i = 0; i < studys.length; i++) {
      pieEntries.add(new PieEntry(Float.parseFloat(studys[i]), parties[i]));
    }

    PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
    pieDataSet.setDrawIcons(false);
    pieDataSet.setSliceSpace(3f);
    pieDataSet.setIconsOffset(new MPPointF(0, 40));
    pieDataSet.setSelectionShift(5f);

    // The data set picks a colour by entry index, wrapping around the list, so with three entries
    // only the first three VORDIPLOM colours are drawn.
    ArrayList<Integer> colors = new ArrayList<>();
    for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);

    for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);

    for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);

    for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);

    for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);

    colors.add(ColorTemplate.getHoloBlue());

    pieDataSet.setColors(colors);

    final PieData data = new PieData(pieDataSet);
    // PercentFormatter takes the chart so it can tell that percent values are on and add the
    // percent sign.
    data.setValueFormatter(new PercentFormatter(chart));//将数值显示为百分比
    data.setValueTextSize(11f);
    data.setValueTextColor(Color.WHITE);
    data.setValueTypeface(mTf);

    return data;
  }

  /**
   * Dates outside the calendar's range are ignored.
   */
  @Override
  public void onCalendarOutOfRange(Calendar calendar) {

  }

  /**
   * Picking any day updates the header and refetches marks for that day's month, even when the
   * month has not changed.
   */
  @Override
  public void onCalendarSelect(Calendar calendar, boolean isClick) {
    mDateTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    month = calendar.getYear() + "" + (calendar.getMonth() < 10 ? ("0" + calendar.getMonth()) : calendar.getMonth());
    requestMarkList();
  }
}
