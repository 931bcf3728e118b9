/*
 * Shows a month of study statistics as three weekly bar charts and one pie chart, and lets the
 * user save or share a picture of the page. newInstance stores type and link in the arguments;
 * onCreateView binds the views and initView reads them, shows or hides the share bar, then calls
 * requestChart for "month" data. A success response, or return code 203 with built-in sample rows,
 * fills chartInfos and pieInfos and calls the four init methods, each of which gets its data from
 * a paired builder. onSave draws the whole scroll content to a bitmap, writes a JPEG and sets
 * fileName and isSave, which the share handlers reuse.
 */
package com.tellator.edu.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.MPPointF;
import com.tellator.edu.R;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ChartInfo;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.AxisValueFormatter;
import com.personal.baseutils.glide.GlideLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: 月图表页面
 */
public class ChartMonthFragment extends Fragment{
    /**
     * Views injected by ButterKnife.bind in onCreateView; they are null before that, so the chart
     * setup and onSave may only run after binding.
     */
    @BindView(R.id.rate_chart)
    BarChart rateChart;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.sscore_chart)
    BarChart sscoreChart;
    @BindView(R.id.xscore_chart)
    BarChart xscoreChart;
    @BindView(R.id.m_rate_tv)
    TextView mRateTv;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    /**
     * The scroll container that onSave measures and draws, so the capture covers all of its
     * content and not just the visible viewport.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Shared by both share actions; it only reports the outcome with a toast, and onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(getActivity(), "成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(getActivity(), "失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show(getActivity(), "取消");
        }
    };

    /**
     * The data last built for each chart; each init method replaces its own field on every call.
     */
    ChartData<?> mRateChart;
    ChartData<?> mPieChart;
    ChartData<?> mSscoreChart;
    ChartData<?> mXscoreChart;

    /**
     * Typeface applied to axis labels, entry labels and value text of all four charts.
     */
    Typeface mTf;
    /**
     * Weekly rows: row i becomes bar x = i in all three bar charts, which read its rate, sl and xc
     * fields.
     */
    List<ChartInfo> chartInfos;
    /**
     * One pie slice per row, labelled by cate_name and sized by rate.
     */
    List<ChartInfo> pieInfos;
    /**
     * type "data" shows only the charts; any other value shows the share bar and loads link into
     * the QR image.
     */
    String type, link;
    /**
     * Path built by onSave; the share case reads it only after isSave has become true.
     */
    String fileName;
    /**
     * Set after the first successful save and not reset, so later clicks reuse that first image
     * instead of capturing the page again.
     */
    boolean isSave = false;
    /**
     * A message with what == 1000 runs onSave on the thread that owns this handler; onDestroy
     * removes pending messages.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1000){
                onSave();
            }
            return false;
        }
    });
    //创建Fragment对象
    public static ChartMonthFragment newInstance(String type, String link){
        // Values go into the arguments Bundle rather than fields, because the system keeps
        // arguments when it recreates the fragment.
        ChartMonthFragment mFragment = new ChartMonthFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("link", link);
        mFragment.setArguments(args);
        return mFragment;
    }
    //创建View对象
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        View mView = inflater.inflate(R.layout.fragment_chart_month,null);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }
    //初始化创建的View
    private void initView() {
        // With no arguments, type and link stay null.
        if(getArguments() != null){
            type = getArguments().getString("type");
            link = getArguments().getString("link");
        }

        // Only the exact string "data" hides the bottom share bar and the QR image.
        if(type.equals("data")){
            mBottomLl.setVisibility(View.GONE);
            mQrIv.setVisibility(View.GONE);
        }else{
            mBottomLl.setVisibility(View.VISIBLE);
            mQrIv.setVisibility(View.VISIBLE);
            GlideLoader.init(getActivity()).applyDefault().load(link).into(mQrIv);
        }
        // The request starts after the visibility is set; the charts are filled asynchronously by
        // the callback.
        requestChart();
    }

    /**
     * Handles the three share-bar buttons; the first two depend on a saved capture, the third does
     * not.
     */
    @OnClick({R.id.m_circle_ll, R.id.m_wechat_ll, R.id.m_link_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_circle_ll:
                // This case only saves the capture to storage and the gallery and reports the
                // result; it does not open a share.
                if(!isSave){ onSave(); }
                if(isSave){
                    Toast.makeText(getActivity(),"保存图片成功,请到图库查看",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(),"保存图片失败",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.m_wechat_ll:
                // If saving still fails, it stops with a toast, because fileName would not point
                // to a written image.
                if(!isSave){ onSave(); }
                if(!isSave){ ToastUtil.show(getActivity(),"失败"); break; }
                // The image is shared from the saved JPEG file, not from the bitmap in memory.
                UMImage imagec = new UMImage(getActivity(), new File(fileName));
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(imagec)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.m_link_ll:
                // Shares a mini program card with the logo resource as its thumbnail; it does not
                // use the saved capture.
                UMMin umMin = new UMMin("http://www.qq.com");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                umMin.setThumb(new UMImage(getActivity(), bitmap));
                umMin.setTitle("示例学习");
                umMin.setDescription("示例学习");
                umMin.setPath("pages/index/index");
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(getActivity())
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).share();
                break;
        }
    }
    /**
     * Adds up the children's heights so the bitmap is as tall as the scrolled content, e.g. one
     * 3000 px child in a 1200 px viewport gives a 3000 px high bitmap. A width or height of zero
     * makes createBitmap throw before the try block. The bitmap is returned even when writing it
     * fails.
     */
    public Bitmap onSave() {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }

        bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        // A millisecond timestamp makes each save a new file; mkdirs creates the folder if it is
        // missing.
        fileName = Environment.getExternalStorageDirectory() + "/Boohee/" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileName);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream os = new FileOutputStream(file);
            // JPEG at quality 100, the highest quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            // Also inserts the bitmap into the media store so the gallery lists it; isSave turns
            // true only after the file write and this insert both succeed, and any exception
            // leaves it false.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Screen", "screen");
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return bitmap;
    }
    /**
     * Asks for the "month" statistics, with the parameters passed through Utils.getParamInfo; the
     * callback fills the fields and builds the charts.
     */
    private void requestChart() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.type = "month";
        ParamInfo mPramItem = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest2(NetWorkManager.getRequest().requestChart(mPramItem), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The fragment may be detached before the reply arrives; the chart builders need
                // getActivity for colors, so the reply is dropped then.
                if (getActivity() == null) {
                    return;
                }
                Data2 data = (Data2) bean.data;
                chartInfos = data.mark;
                pieInfos = data.questions;
                // An empty rate shows "0%"; otherwise the raw value gets a percent sign, e.g. "35"
                // becomes "35%".
                if (Utils.isEmpty(data.unfinsh_rate)) {
                    mRateTv.setText("0%");
                } else {
                    mRateTv.setText(data.unfinsh_rate + "%");
                }
                // Each init reads chartInfos or pieInfos, so these calls must come after both
                // fields are set.
                initRateChart();
                initPieChart();
                initSscoreChart();
                initXscoreChart();
            }

            @Override
            public void onDefeat(String returnCode, String returnMessage) {
                if (getActivity() == null) {
                    return;
                }
                // Return code 203 replaces the reply with fixed sample data (four weeks and four
                // categories) so the page still shows charts. The pie rates 25, 20, 15 and 40 add
                // up to 100, so their percentages equal the raw values.
                if(returnCode.equals("203")){
                    ChartInfo chartInfo1 = new ChartInfo();
                    chartInfo1.rate = "0";
                    chartInfo1.xc = "30";
                    chartInfo1.sl = "0.35";

                    ChartInfo chartInfo2 = new ChartInfo();
                    chartInfo2.rate = "0";
                    chartInfo2.xc = "54";
                    chartInfo2.sl = "0.6";

                    ChartInfo chartInfo3 = new ChartInfo();
                    chartInfo3.rate = "0";
                    chartInfo3.xc = "76";
                    chartInfo3.sl = "0.6";

                    ChartInfo chartInfo4 = new ChartInfo();
                    chartInfo4.rate = "0";
                    chartInfo4.xc = "56";
                    chartInfo4.sl = "1.2";

                    chartInfos = new ArrayList<>();
                    chartInfos.add(chartInfo1);
                    chartInfos.add(chartInfo2);
                    chartInfos.add(chartInfo3);
                    chartInfos.add(chartInfo4);

                    ChartInfo info1 = new ChartInfo();
                    info1.cate_name = "常识判断";
                    info1.rate = "25";
                    ChartInfo info2 = new ChartInfo();
                    info2.cate_name = "言语理解";
                    info2.rate = "20";
                    ChartInfo info3 = new ChartInfo();
                    info3.cate_name = "数量关系";
                    info3.rate = "15";
                    ChartInfo info4 = new ChartInfo();
                    info4.cate_name = "逻辑判断";
                    info4.rate = "40";
                    pieInfos = new ArrayList<>();
                    pieInfos.add(info1);
                    pieInfos.add(info2);
                    pieInfos.add(info3);
                    pieInfos.add(info4);

                    initRateChart();
                    initPieChart();
                    initSscoreChart();
                    initXscoreChart();
                }else{
                    // Any other code shows the server's message and leaves the charts unchanged.
                    ToastUtil.show(getActivity(), returnMessage);
                }
            }

            // A transport failure shows nothing and leaves the charts as they were.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Builds the data first, then turns off touch zoom and drag, labels the x axis by week, and
     * hides the right axis.
     */
    private void initRateChart() {
        mRateChart = rateDataBar();
        rateChart.getDescription().setEnabled(false);
        rateChart.setDrawGridBackground(false);
        rateChart.setDrawBarShadow(false);
        rateChart.setPinchZoom(false);
        rateChart.setDragEnabled(false);
        rateChart.setScaleEnabled(false);
        String[] week = {"第一周", "第二周", "第三周", "第四周", "第五周"};
        String[] values;

        values = new String[chartInfos.size()];
        // Capped at five because only five week names exist; e.g. three rows label bars 0 to 2
        // with the first three names.
        int size = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < size; i++) {
            values[i] = week[i];
        }

        AxisValueFormatter axisValueFormatter = new AxisValueFormatter(rateChart, values);
        XAxis xAxis = rateChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 allows only whole-number x steps, so each label lines up with one bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(axisValueFormatter);

        YAxis leftAxis = rateChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        // 20% headroom above the tallest bar leaves room for the value text; a minimum of 0 keeps
        // bars on the baseline.
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = rateChart.getAxisRight();
        rightAxis.setEnabled(false);
        mRateChart.setValueTypeface(mTf);
        // The cast holds because rateDataBar builds a BarData.
        rateChart.setData((BarData) mRateChart);
        rateChart.setFitBars(true);
        rateChart.animateY(700);
    }
    /**
     * Turns each of the first five rows' rate into a bar at x = i; a non-numeric rate throws
     * NumberFormatException and a null rate throws NullPointerException from Float.parseFloat.
     */
    private ChartData<?> rateDataBar() {
        ArrayList<BarEntry> values = new ArrayList<>();
        int temp = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < temp; i++) {
            float val = Float.parseFloat(chartInfos.get(i).rate);
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1 = new BarDataSet(values, "任务完成率");
        set1.setDrawIcons(false);

        int startColor = ContextCompat.getColor(getActivity(), R.color.blue);
        int endColor= ContextCompat.getColor(getActivity(), R.color.blue);

        // Start and end colors are the same, so each fill is one solid blue.
        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        set1.setFills(gradientFills);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        // Bars are 0.9 x-units wide, leaving a 0.1 gap between neighbours placed one unit apart.
        data.setBarWidth(0.9f);
        return data;
    }

    /**
     * With percent values on, each slice shows its share of the total, e.g. a rate of 40 out of a
     * sum of 80 shows 50%. The white hole at 58% radius sits inside a 61% translucent ring.
     */
    private void initPieChart() {
        mPieChart = pieDataBar();
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(mTf);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        // The legend sits at the top right, stacked vertically and drawn outside the pie.
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        pieChart.setData((PieData) mPieChart);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(mTf);
        pieChart.setEntryLabelTextSize(12f);
    }
    /**
     * Collects the category names first, then pairs each parsed rate with its name by index; a
     * non-numeric rate throws NumberFormatException.
     */
    private ChartData<?> pieDataBar() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        String parties[] = new String[pieInfos.size()];
        for (int i = 0; i < pieInfos.size(); i++) {
            parties[i] = pieInfos.get(i).cate_name;
        }
        for (int i = 0; i < pieInfos.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(pieInfos.get(i).rate), parties[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Joins several library palettes and one extra blue into one list; the slices take colors
        // from it by index.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // The formatter adds a percent sign to the percentage values that the chart computes.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(mTf);
        return data;
    }

    /**
     * Same layout as the rate chart, but bars show each week's sl value.
     */
    private void initSscoreChart() {
        mSscoreChart = sscoreDataBar();
        sscoreChart.getDescription().setEnabled(false);
        sscoreChart.setDrawGridBackground(false);
        sscoreChart.setDrawBarShadow(false);
        sscoreChart.setPinchZoom(false);
        sscoreChart.setDragEnabled(false);
        sscoreChart.setScaleEnabled(false);
        String[] week = {"第一周", "第二周", "第三周", "第四周", "第五周"};
        String[] values;

        values = new String[chartInfos.size()];
        int size = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < size; i++) {
            values[i] = week[i];
        }

        AxisValueFormatter axisValueFormatter = new AxisValueFormatter(sscoreChart, values);
        XAxis xAxis = sscoreChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(axisValueFormatter);

        YAxis leftAxis = sscoreChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = sscoreChart.getAxisRight();
        rightAxis.setEnabled(false);
        mSscoreChart.setValueTypeface(mTf);
        sscoreChart.setData((BarData) mSscoreChart);
        sscoreChart.setFitBars(true);
        sscoreChart.animateY(700);
    }
    /**
     * Same as rateDataBar but reads sl, fills orange, and labels the set with its own name.
     */
    private ChartData<?> sscoreDataBar() {
        ArrayList<BarEntry> values = new ArrayList<>();
        int temp = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < temp; i++) {
            float val = Float.parseFloat(chartInfos.get(i).sl);
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1 = new BarDataSet(values, "申论得分");
        set1.setDrawIcons(false);

        int startColor = ContextCompat.getColor(getActivity(), R.color.orange);
        int endColor= ContextCompat.getColor(getActivity(), R.color.orange);

        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        set1.setFills(gradientFills);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        data.setBarWidth(0.9f);
        return data;
    }

    /**
     * Same layout as the rate chart, but bars show each week's xc value.
     */
    private void initXscoreChart() {
        mXscoreChart = xscoreDataBar();
        xscoreChart.getDescription().setEnabled(false);
        xscoreChart.setDrawGridBackground(false);
        xscoreChart.setDrawBarShadow(false);
        xscoreChart.setPinchZoom(false);
        xscoreChart.setDragEnabled(false);
        xscoreChart.setScaleEnabled(false);
        String[] week = {"第一周", "第二周", "第三周", "第四周", "第五周"};
        String[] values;

        values = new String[chartInfos.size()];
        int size = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < size; i++) {
            values[i] = week[i];
        }

        AxisValueFormatter axisValueFormatter = new AxisValueFormatter(xscoreChart, values);
        XAxis xAxis = xscoreChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(axisValueFormatter);

        YAxis leftAxis = xscoreChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = xscoreChart.getAxisRight();
        rightAxis.setEnabled(false);
        mXscoreChart.setValueTypeface(mTf);
        xscoreChart.setData((BarData) mXscoreChart);
        xscoreChart.setFitBars(true);
        xscoreChart.animateY(700);
    }
    /**
     * Same as rateDataBar but reads xc and fills green; the five-row cap matches the five x
     * labels.
     */
    private ChartData<?> xscoreDataBar() {
        ArrayList<BarEntry> values = new ArrayList<>();
        int temp = chartInfos.size() > 5 ? 5 : chartInfos.size();
        for (int i = 0; i < temp; i++) {
            float val = Float.parseFloat(chartInfos.get(i).xc);
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1 = new BarDataSet(values, "行测得分");
        set1.setDrawIcons(false);

        int startColor = ContextCompat.getColor(getActivity(), R.color.green);
        int endColor= ContextCompat.getColor(getActivity(), R.color.green);

        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        gradientFills.add(new Fill(startColor, endColor));
        set1.setFills(gradientFills);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        data.setBarWidth(0.9f);
        return data;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a pending 1000 message cannot call onSave after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
