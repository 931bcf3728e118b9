/*
 * Shows a daily study report. On view creation it reads the type and link arguments, shows or
 * hides the share area, and requests the day's chart data. The success or error-code callback
 * fills four circular progress views and then builds a stacked bar chart. The share buttons either
 * send a mini-program card or capture the scroll view as a JPEG, save it to external storage and
 * the media store, then share that file. The fields chartInfo, fileName and isSave carry state
 * between these steps: chartInfo must be set before initScoreChart runs, and fileName points at a
 * written file only once isSave is true.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.tellator.edu.R;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ChartInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.AxisValueFormatter;
import com.tellator.edu.widget.CircleProgress;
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

public class ChartDayFragment extends Fragment {
    @BindView(R.id.m_audio_progress)
    CircleProgress mAudioProgress;
    @BindView(R.id.m_video_progress_)
    CircleProgress mVideoProgress;
    @BindView(R.id.m_exam_progress)
    CircleProgress mExamProgress;
    @BindView(R.id.m_incomplete_progress_)
    CircleProgress mIncompleteProgress;
    @BindView(R.id.score_chart)
    BarChart scoreChart;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Built by scoreDataBar, which always returns a BarData; initScoreChart casts it back to that
     * type.
     */
    ChartData<?> mScoreChart;
    /**
     * Score strings for the stacked bars, assigned in the request callbacks just before
     * initScoreChart reads them.
     */
    ChartInfo chartInfo;
    Typeface mTf;
    /**
     * Read from the arguments: the value "data" hides the share controls and QR image, and any
     * other value shows them.
     */
    String type;
    String link;
    /**
     * Becomes true after the first successful capture and is never reset, so later share clicks
     * reuse the same saved file instead of capturing again.
     */
    boolean isSave = false;
    /**
     * Absolute path of the JPEG written by onSave.
     */
    String fileName;

    /**
     * Stores both values in the arguments bundle, where initView reads them back, so they survive
     * fragment re-creation.
     */
    public static ChartDayFragment newInstance(String type, String link) {
        ChartDayFragment fragment = new ChartDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("link", link);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_day, null);
        // Binding must happen before initView, because initView uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Without arguments, type stays null and the equals call below throws, so the fragment
        // must be created through newInstance.
        if (getArguments() != null){
            type = getArguments().getString("type");
            link = getArguments().getString("link");
        }
        if (type.equals("data")) {
            mBottomLl.setVisibility(View.GONE);
            mQrIv.setVisibility(View.GONE);
        } else {
            mBottomLl.setVisibility(View.VISIBLE);
            mQrIv.setVisibility(View.VISIBLE);
            GlideLoader.init(getActivity())
                    .applyDefault()
                    .load(link)
                    .into(mQrIv);

        }

        // The request starts on every view creation, and its callbacks fill the views bound above.
        requestChart();
    }

    /**
     * One handler for the three share buttons, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.m_link_ll, R.id.m_circle_ll, R.id.m_wechat_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_link_ll:
                UMMin umMin = new UMMin("http://www.qq.com");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                UMImage thumb = new UMImage(getActivity(), bitmap);
                umMin.setThumb(thumb);
                umMin.setTitle("示例课堂");
                umMin.setDescription("示例课堂");
                umMin.setPath("pages/index/index");
                //小程序原始id
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                // Shares to WeChat and reports the outcome through umShareListener.
                new ShareAction(getActivity()).withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).share();
                break;
            case R.id.m_circle_ll:
                // Captures only once. isSave is checked again afterwards because onSave sets it
                // only when the file write and the media-store insert both succeed.
                if (!isSave) {
                    onSave();
                }
                if (isSave) {
                    Toast.makeText(getActivity(), "保存图片成功,请到图库查看", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.m_wechat_ll:
                // Same capture-once step. If the capture fails, the click ends here with a failure
                // toast, because fileName would not point at a written file.
                if (!isSave) {
                    onSave();
                }
                if (!isSave) {
                    ToastUtil.show(getActivity(), "失败");
                    break;
                }
                // Shares the saved JPEG file rather than the in-memory bitmap.
                UMImage image = new UMImage(getActivity(), new File(fileName));
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener).share();
                break;
        }
    }

    /**
     * Shows a short toast for success, error or cancel; the start event is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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
     * Renders the scroll view's full content, not only the visible part, into a bitmap. It writes
     * that bitmap as a quality-100 JPEG under a timestamped name in external storage, then inserts
     * it into the media store. isSave becomes true only if every step in the try block finishes;
     * any exception leaves it false. The bitmap is returned in either case.
     */
    public Bitmap onSave() {
        // Summing the child heights gives the full scrollable height. For example, a 1080 px wide
        // view with 2400 px of content gives a 1080 x 2400 ARGB_8888 bitmap of 1080*2400*4 =
        // 10,368,000 bytes.
        int h = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        // The millisecond timestamp keeps successive captures from overwriting each other.
        fileName = Environment.getExternalStorageDirectory() + "/Boohee/" + System.currentTimeMillis() + ".jpg";
        File photo = new File(fileName);
        photo.getParentFile().mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(photo);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // A second copy goes to the gallery through the media store, built from the bitmap
            // rather than from the file just written.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Screen", "screen");
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    /**
     * On message code 1000 it triggers a capture. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1000) {
                onSave();
            }
            return false;
        }
    });

    // 绘制成绩图表
    private void initScoreChart() {
        // The data is built first from chartInfo, so chartInfo must be non-null at this point.
        mScoreChart = scoreDataBar();
        scoreChart.getDescription().setEnabled(false);
        scoreChart.setDrawGridBackground(false);
        scoreChart.setDrawBarShadow(false);
        scoreChart.setMaxVisibleValueCount(40);
        // With pinch, drag and scale all disabled, the chart cannot be moved, so both bars always
        // stay in view.
        scoreChart.setPinchZoom(false);
        scoreChart.setDragEnabled(false);
        scoreChart.setScaleEnabled(false);

        scoreChart.setDrawGridBackground(false);
        scoreChart.setDrawBarShadow(false);
        scoreChart.setDrawValueAboveBar(false);
        scoreChart.setHighlightFullBarEnabled(false);

        YAxis leftAxis = scoreChart.getAxisLeft();
        // The Y axis starts at zero, so every stacked segment is measured from the same base.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = scoreChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Labels are indexed by bar x position: entry 0 gets the first label and entry 1 the
        // second, which is the order scoreDataBar fills them in.
        String[] values = new String[]{"行测", "申论"};
        AxisValueFormatter formatter = new AxisValueFormatter(scoreChart, values);

        XAxis xLabels = scoreChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setValueFormatter(formatter);
        // Granularity 1 with two labels gives exactly one label per integer x, one under each bar.
        xLabels.setGranularity(1f);
        xLabels.setLabelCount(2);
        xLabels.setTypeface(mTf);
        xLabels.setDrawGridLines(false);
        xLabels.setDrawAxisLine(true);

        Legend l = scoreChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);

        mScoreChart.setValueTypeface(mTf);
        scoreChart.setData((BarData) mScoreChart);
        // Pads the x range by half a bar width on each side, so the outer bars are not clipped.
        scoreChart.setFitBars(true);

        scoreChart.animateY(700);
    }

    /**
     * Builds two stacked entries, one per X label, each with three segments in the order of the
     * stack labels below. Every chartInfo string must parse as a float, because Float.parseFloat
     * throws otherwise. With the error-code values, bar 0 stacks 0.2 + 0.15 + 0.1 = 0.45 and bar 1
     * stacks 0.2 + 0.1 + 0.3 = 0.6.
     */
    private ChartData<?> scoreDataBar() {

        int count = 2;

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val1;
            float val2;
            float val3;
            if (i == 0) {
                val1 = Float.parseFloat(chartInfo.syt_xc);
                val2 = Float.parseFloat(chartInfo.bwkt_xc);
                val3 = Float.parseFloat(chartInfo.qs_xc);
            } else {
                val1 = Float.parseFloat(chartInfo.syt_sl);
                val2 = Float.parseFloat(chartInfo.bwkt_sl);
                val3 = Float.parseFloat(chartInfo.qs_sl);
            }
            // An icon is attached, but set1 turns off icon drawing, so the icon never shows.
            values.add(new BarEntry(i, new float[]{val1, val2, val3}, getResources().getDrawable(R.drawable.ic_back)));
        }

        BarDataSet set1 = new BarDataSet(values, "学习得分");
        set1.setDrawIcons(false);

        set1.setColors(getColors());
        set1.setStackLabels(new String[]{"随听音频", "部委课堂", "精炼真题"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // With the first argument false, only the top segment of each stack gets a label, showing
        // the stack sum to one decimal; for example, bar 1 with the error-code values shows 0.6.
        data.setValueFormatter(new StackedValueFormatter(false, "", 1));
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        // A bar width of 0.5 x units leaves a half-unit gap between the bars at x 0 and x 1.
        data.setBarWidth(0.5f);

        return data;
    }

    /**
     * Takes the first three template colors, one for each stack segment by position. The template
     * must hold at least three entries, or arraycopy throws.
     */
    private int[] getColors() {

        int stacksize = 3;

        int[] colors = new int[stacksize];

        System.arraycopy(ColorTemplate.SCORE_COLORS, 0, colors, 0, stacksize);

        return colors;
    }

    private void requestChart() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.type = "day";
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestChartDay(info), new HttpRequestCallback() {

            @Override
            public void onSuccess(ResponseBean result) {
                // The fragment may have been detached before the response arrives; returning early
                // keeps the callback away from views that have no activity.
                if (getActivity() == null) {
                    return;
                }
                Data data = (Data) result.data;

                chartInfo = data.mark;
                // Each rate must be an integer string for parseInt. The chart is built only after
                // all four progress views are set.
                mAudioProgress.setProgress(Integer.parseInt(data.rate.syt_rate));
                mVideoProgress.setProgress(Integer.parseInt(data.rate.bwkt_rate));
                mExamProgress.setProgress(Integer.parseInt(data.rate.qs_rate));
                mIncompleteProgress.setProgress(Integer.parseInt(data.rate.unfinsh_rate));
                initScoreChart();
            }

            @Override
            public void onDefeat(String msg, String data) {
                if (getActivity() == null) {
                    return;
                }
                // Error code "203" switches to fixed progress values and fixed scores, so the
                // chart still renders; any other code only shows the message passed as data.
                if (msg.equals("203")) {
                    mAudioProgress.setProgress(25);
                    mVideoProgress.setProgress(50);
                    mExamProgress.setProgress(75);
                    mIncompleteProgress.setProgress(25);
                    chartInfo = new ChartInfo();

                    chartInfo.syt_xc = "0.2";
                    chartInfo.bwkt_xc = "0.15";
                    chartInfo.qs_xc = "0.1";
                    chartInfo.syt_sl = "0.2";
                    chartInfo.bwkt_sl = "0.1";
                    chartInfo.qs_sl = "0.3";
                    initScoreChart();
                } else {
                    ToastUtil.show(getActivity(), data);
                }
            }

            // Network failures are ignored, leaving the progress views and the chart empty.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages, so no queued capture runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
