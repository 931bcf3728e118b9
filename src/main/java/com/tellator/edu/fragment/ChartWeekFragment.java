/*
 * Shows a week of task-completion rates and two score series as three bar charts, and lets the
 * user save or share an image of the whole scroll view. After binding views, initView reads the
 * type and link arguments, toggles the share bar and QR image, and calls requestChart. A
 * successful response or a code 203 failure fills the shared chartInfos list, which the three
 * init*Chart methods turn into bar data. onSave renders the ScrollView to a JPEG and records its
 * path in fileName and its success in isSave, which the save and WEIXIN share clicks then reuse.
 */
package com.tellator.edu.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;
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

public class ChartWeekFragment extends Fragment {

    /**
     * Set from the arguments in initView; the value "data" hides the share bar and QR code, and
     * any other value shows them.
     */
    String type;
    /**
     * Image address loaded into the QR ImageView when type is not "data".
     */
    String link;

    @BindView(R.id.m_rate_tv)
    TextView mRateTv;
    @BindView(R.id.rate_chart)
    BarChart rateChart;
    @BindView(R.id.xscore_chart)
    BarChart xscoreChart;
    @BindView(R.id.sscore_chart)
    BarChart sscoreChart;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Applied to the axis labels and value text of all three charts.
     */
    Typeface mTf;

    /**
     * One entry per x position, shared by all three charts: week gives the axis label, and rate,
     * sl and xc give the bar heights, parsed as floats. It must be filled before any init*Chart
     * call.
     */
    List<ChartInfo> chartInfos;

    /**
     * Last BarData built for each chart, held as ChartData and cast back to BarData when handed to
     * the chart.
     */
    ChartData<?> mRateChart;
    ChartData<?> mSscoreChart;
    ChartData<?> mXscoreChart;

    /**
     * Path of the screenshot written by the last onSave; the WEIXIN image share reads it.
     */
    String fileName;
    /**
     * Becomes true after the first complete onSave and is never reset in this class, so later save
     * and share clicks reuse the first file instead of capturing again.
     */
    boolean isSave = false;

    /**
     * Both strings go into the arguments Bundle, so they survive the fragment being recreated.
     */
    public static ChartWeekFragment newInstance(String type, String link) {
        ChartWeekFragment fragment = new ChartWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("link", link);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's XML layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_chart_week, null);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            link = getArguments().getString("link");
        }
        // Any type other than "data" is treated as the share mode, and the QR image is loaded
        // asynchronously from link.
        if (type.equals("data")) {
            mBottomLl.setVisibility(View.GONE);
            mQrIv.setVisibility(View.GONE);
        } else {
            mBottomLl.setVisibility(View.VISIBLE);
            mQrIv.setVisibility(View.VISIBLE);
            GlideLoader.init(getActivity()).applyDefault().load(link).into(mQrIv);
        }
        // The charts stay empty until the request returns.
        requestChart();
    }

    @OnClick({R.id.m_circle_ll, R.id.m_link_ll, R.id.m_wechat_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_circle_ll:
                // Saves only on the first tap, and the toast reports the outcome. Once a save has
                // succeeded, every later tap reports success without writing a new file.
                if (!isSave) {
                    onSave();
                }
                if (isSave) {
                    Toast.makeText(getActivity(), "保存图片成功,请到图库查看", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.m_link_ll:
                // Builds a mini-program card: the thumbnail comes from the logo resource, the path
                // points at the program's start page, and the outcome is reported through
                // umShareListener.
                UMMin umMin = new UMMin("http://www.qq.com");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                umMin.setThumb(new UMImage(getActivity(), bitmap));
                umMin.setTitle("示例学堂");
                umMin.setDescription("示例学堂");
                umMin.setPath("pages/index/index");
                umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                new ShareAction(getActivity()).withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .setCallback(umShareListener)//设置回调监听
                        .share();
                break;
            case R.id.m_wechat_ll:
                // Reuses an earlier screenshot if one exists. If saving fails, a failure toast is
                // shown and nothing is shared.
                if (!isSave) {
                    onSave();
                }
                if (!isSave) {
                    ToastUtil.show(getActivity(), "失败");
                    break;
                }
                // fileName is valid here because isSave is set only after the file was written and
                // closed.
                UMImage image = new UMImage(getActivity(), new File(fileName));
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image).setCallback(umShareListener).share();
                break;
        }
    }

    /**
     * Shared by both share actions: it shows a toast for result, error and cancel, and ignores
     * start.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(getActivity(), "成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(getActivity(), "失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(getActivity(), "取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Calls onSave when it receives a message whose what is 1000. Returning false lets every
     * message continue to the Handler's own handling. Created without a Looper, it uses the looper
     * of the thread that builds the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message message) {
            if (message.what == 1000) {
                onSave();
            }
            return false;
        }
    });

    /**
     * Draws the whole ScrollView content, including the part scrolled off screen, into a bitmap on
     * the calling thread. It writes the bitmap as a JPEG and also inserts it into the MediaStore
     * image collection.
     */
    public Bitmap onSave() {
        int h = 0;
        Bitmap bitmap;
        // The height is the sum of the child heights, not the ScrollView's own height, so the
        // capture is as tall as the content; e.g. one 2400 px child inside a 1200 px view gives a
        // 2400 px tall bitmap.
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }
        // ARGB_8888 takes 4 bytes per pixel, so 1080 x 2400 needs about 10.4 MB. A zero width or
        // height, as before layout, makes createBitmap throw.
        bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        // Naming the file by the current time in milliseconds keeps successive saves from
        // overwriting each other.
        fileName = Environment.getExternalStorageDirectory() + "/Boohee/" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileName);
        // The result of mkdirs is not checked; if the folder can't be created, the
        // FileNotFoundException below is raised.
        file.getParentFile().mkdirs();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // 压缩bitmap到输出流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Adds a second copy through the content resolver so it appears in the gallery. isSave
            // turns true only if this step and the file write both finish without an exception.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Screen", "screen");
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        // The bitmap is returned even when writing failed; the callers here ignore it and check
        // isSave instead.
        return bitmap;
    }

    private void requestChart() {
        // Asks for the week range; the object returned by Utils.getParamInfo for it is what gets
        // sent.
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.type = "week";
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        HttpRequestUtil.httpRequest2(
                NetWorkManager.getInstance().getRequest().requestChart(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The callback can arrive after the fragment has left its activity.
                        // Returning early avoids touching views, and getActivity() for colors in
                        // the chart builders.
                        if (getActivity() == null) {
                            return;
                        }
                        // data.mark becomes chartInfos, and the unfinished rate is shown with a
                        // percent sign, e.g. 35 becomes "35%".
                        Data2 data = (Data2) responseBean.data;
                        chartInfos = data.mark;
                        mRateTv.setText(data.unfinsh_rate + "%");
                        // chartInfos must be set before these calls, since every builder reads it.
                        initRateChart();
                        initSscoreChart();
                        initXscoreChart();
                    }

                    @Override
                    public void onDefeat(String code, String errorMsg) {
                        if (getActivity() == null) {
                            return;
                        }
                        // On code 203 the error is not shown. Instead seven built-in entries, one
                        // per weekday from Monday to Sunday, are charted.
                        if (code.equals("203")) {

                            ChartInfo monday = new ChartInfo();
                            monday.week = "周一";
                            monday.rate = "30";
                            monday.xc = "0.35";
                            monday.sl = "0.35";

                            ChartInfo tuesday = new ChartInfo();
                            tuesday.week = "周二";
                            tuesday.rate = "54";
                            tuesday.xc = "0.5";
                            tuesday.sl = "0.6";

                            ChartInfo wednesday = new ChartInfo();
                            wednesday.week = "周三";
                            wednesday.rate = "54";
                            wednesday.xc = "0.6";
                            wednesday.sl = "0.6";

                            ChartInfo thursday = new ChartInfo();
                            thursday.week = "周四";
                            thursday.rate = "94";
                            thursday.xc = "1.2";
                            thursday.sl = "1.2";

                            ChartInfo friday = new ChartInfo();
                            friday.week = "周五";
                            friday.rate = "76";
                            friday.xc = "1";
                            friday.sl = "1";

                            ChartInfo saturday = new ChartInfo();
                            saturday.week = "周六";
                            saturday.rate = "70";
                            saturday.xc = "0.8";
                            saturday.sl = "0.8";

                            ChartInfo weekday = new ChartInfo();
                            weekday.week = "周日";
                            weekday.rate = "56";
                            weekday.xc = "0.6";
                            weekday.sl = "0.6";

                            chartInfos = new ArrayList<>();
                            chartInfos.add(monday);
                            chartInfos.add(tuesday);
                            chartInfos.add(wednesday);
                            chartInfos.add(thursday);
                            chartInfos.add(friday);
                            chartInfos.add(saturday);
                            chartInfos.add(weekday);

                            initRateChart();
                            initSscoreChart();
                            initXscoreChart();

                        } else {
                            // Any other code shows the server's message and leaves the charts as
                            // they were.
                            ToastUtil.show(getActivity(), errorMsg);

                        }
                    }

                    @Override
                    public void onFailure(String ee) {

                    }
                }
        );
    }

    /**
     * Sets rateChart up as a fixed bar chart with pinch zoom, drag and scale turned off, so all
     * bars stay in view. initSscoreChart and initXscoreChart repeat the same steps for their
     * charts.
     */
    private void initRateChart() {
        mRateChart = rateDataBar();
        rateChart.getDescription().setEnabled(false);
        rateChart.setDrawGridBackground(false);
        rateChart.setDrawBarShadow(false);
        rateChart.setPinchZoom(false);
        rateChart.setDragEnabled(false);
        rateChart.setScaleEnabled(false);
        // The labels are built in the same order as the entries' x indices, so label i belongs to
        // the bar at x = i.
        String[] values = new String[chartInfos.size()];
        for (int i = 0; i < chartInfos.size(); i++) {
            values[i] = chartInfos.get(i).week;
        }
        AxisValueFormatter formatter = new AxisValueFormatter(rateChart, values);
        XAxis xAxis = rateChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Seven labels match the seven weekdays, and granularity 1 keeps the axis from labelling
        // positions between bars.
        xAxis.setLabelCount(7);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(formatter);
        YAxis leftAxis = rateChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        // Bars start at zero, with 20 percent of the range left above the tallest bar; e.g. a
        // highest rate of 94 puts the axis top near 112.8.
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = rateChart.getAxisRight();
        rightAxis.setEnabled(false);
        mRateChart.setValueTypeface(mTf);
        rateChart.setData((BarData) mRateChart);
        // setFitBars pads the x range by half a bar width so the first and last bars are not cut
        // off, and animateY grows the bars over 700 ms.
        rateChart.setFitBars(true);
        rateChart.animateY(700);
    }

    /**
     * Turns each rate string into a bar at x = i, so seven entries give bars at 0 to 6; e.g. rate
     * "54" at index 1 becomes BarEntry(1, 54). A null or non-numeric rate makes Float.parseFloat
     * throw.
     */
    private ChartData<?> rateDataBar() {
        BarDataSet barDataSet;
        ArrayList<IBarDataSet> dataSets;
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < chartInfos.size(); i++) {
            float y = Float.parseFloat(chartInfos.get(i).rate);
            entries.add(new BarEntry(i, y));
        }
        barDataSet = new BarDataSet(entries, "任务完成率");
        barDataSet.setDrawIcons(false);
        int startColor1 = ContextCompat.getColor(getActivity(), R.color.blue);
        List<Fill> gradientFills = new ArrayList<>();
        // All three fills use the same start and end color and are cycled across the bars, so
        // every bar gets this one color.
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        barDataSet.setFills(gradientFills);
        dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        // Each bar spans 0.9 of the one-unit step between x positions, leaving a 0.1 gap.
        data.setBarWidth(0.9f);
        return data;
    }

    /**
     * Same setup as initRateChart, driven by the sl values through sscoreDataBar.
     */
    private void initSscoreChart() {
        mSscoreChart = sscoreDataBar();
        sscoreChart.getDescription().setEnabled(false);
        sscoreChart.setDrawGridBackground(false);
        sscoreChart.setDrawBarShadow(false);
        sscoreChart.setPinchZoom(false);
        sscoreChart.setDragEnabled(false);
        sscoreChart.setScaleEnabled(false);
        String[] values = new String[chartInfos.size()];
        for (int i = 0; i < chartInfos.size(); i++) {
            values[i] = chartInfos.get(i).week;
        }
        AxisValueFormatter formatter = new AxisValueFormatter(sscoreChart, values);
        XAxis xAxis = sscoreChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(formatter);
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
     * Works like rateDataBar, but reads sl and uses the orange color.
     */
    private ChartData<?> sscoreDataBar() {
        BarDataSet barDataSet;
        ArrayList<IBarDataSet> dataSets;
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < chartInfos.size(); i++) {
            float y = Float.parseFloat(chartInfos.get(i).sl);
            entries.add(new BarEntry(i, y));
        }
        barDataSet = new BarDataSet(entries, "申论得分");
        barDataSet.setDrawIcons(false);
        int startColor1 = ContextCompat.getColor(getActivity(), R.color.orange);
        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        barDataSet.setFills(gradientFills);
        dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        data.setBarWidth(0.9f);
        return data;
    }

    /**
     * Same setup as initRateChart, driven by the xc values through xscoreDataBar.
     */
    private void initXscoreChart() {
        mXscoreChart = xscoreDataBar();
        xscoreChart.getDescription().setEnabled(false);
        xscoreChart.setDrawGridBackground(false);
        xscoreChart.setDrawBarShadow(false);
        xscoreChart.setPinchZoom(false);
        xscoreChart.setDragEnabled(false);
        xscoreChart.setScaleEnabled(false);
        String[] values = new String[chartInfos.size()];
        for (int i = 0; i < chartInfos.size(); i++) {
            values[i] = chartInfos.get(i).week;
        }
        AxisValueFormatter formatter = new AxisValueFormatter(xscoreChart, values);
        XAxis xAxis = xscoreChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(formatter);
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
     * Works like rateDataBar, but reads xc and uses the green color.
     */
    private ChartData<?> xscoreDataBar() {
        BarDataSet barDataSet;
        ArrayList<IBarDataSet> dataSets;
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < chartInfos.size(); i++) {
            float y = Float.parseFloat(chartInfos.get(i).xc);
            entries.add(new BarEntry(i, y));
        }
        barDataSet = new BarDataSet(entries, "行测得分");
        barDataSet.setDrawIcons(false);
        int startColor1 = ContextCompat.getColor(getActivity(), R.color.green);
        List<Fill> gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        gradientFills.add(new Fill(startColor1, startColor1));
        barDataSet.setFills(gradientFills);
        dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        data.setBarWidth(0.9f);
        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending message so that a queued what-1000 save cannot run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
