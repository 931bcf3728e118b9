/*
 * Builds the home screen. Creating the view binds the views, subscribes to RxBus "refresh" events
 * and sends three independent requests: the province list, the home data (check-in count and
 * banners) and the current timer. Province results fill two maps keyed by province_id, one mapping
 * to names for the address label and one to list positions so the province dropdown opens on the
 * stored Api.province_id. A timer result shows an elapsed-time row and starts a Handler loop on
 * message 1000. The loop re-posts itself every second or minute until the day's expire_time
 * passes, then hides the row and reports the end. Taps open activities or dialogs chosen by row
 * id.
 */
package com.tellator.edu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.home.ChatTeacherActivity;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.activity.home.CountDownActivity;
import com.tellator.edu.activity.home.FindFriendActivity;
import com.tellator.edu.activity.home.JoinActivity;
import com.tellator.edu.activity.home.SignActivity;
import com.tellator.edu.activity.home.StudyStatusActivity;
import com.tellator.edu.activity.mine.TaskActivity;
import com.tellator.edu.dialog.ProvinceDialog;
import com.tellator.edu.dialog.SignDialog;
import com.tellator.edu.dialog.StudyTimeDialog;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.BannersInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ProvinceInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends Fragment {

    /**
     * Injected by ButterKnife.bind in onCreateView; null before the view exists.
     */
    @BindView(R.id.m_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.m_addr_tv)
    TextView mAddrTv;
    @BindView(R.id.m_sign_num_tv)
    TextView mSignNumTv;
    @BindView(R.id.m_task_num_tv)
    TextView mTaskNumTv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.m_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.shadow)
    View shadow;

    /**
     * Created on the first address tap and reused afterwards, so its provinces and listeners are
     * set only once.
     */
    ProvinceDialog provinceDialog;

    /**
     * Stays null until requestProvince succeeds; until then, address taps do nothing.
     */
    List<ProvinceInfo> provinces;
    List<BannersInfo> banners;

    /**
     * provinceMap maps province_id to name and positionMap maps province_id to its index in
     * provinces. A duplicate id keeps the last entry.
     */
    HashMap<String, String> provinceMap = new HashMap<>();
    HashMap<String, Integer> positionMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Needed for onRefresh to receive events; undone in onDestroy.
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        // Loads the saved province id into the shared Api.province_id before any request,
        // defaulting to "0" when none is stored, so requestProvince can label the matching
        // province.
        Api.province_id = (String) SPUtils.get(getActivity(), "province_id", "0");

        // The three responses can arrive in any order; each callback touches only its own views
        // and fields.
        requestProvince();
        requestHome();
        requestQueryTime();
    }

    /**
     * "down_time" stops the tick loop and hides the timer row. "start_time" queries again, which
     * restarts the loop when a timer exists. Any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        String type = event.type;
        if (type.equals("down_time")) {
            // A null token removes every pending message on this handler, ending the loop.
            handler.removeCallbacksAndMessages(null);
            mTimeLl.setVisibility(View.GONE);
        } else if (type.equals("start_time")) {
            requestQueryTime();
        }
    }

    @OnClick({R.id.m_look_tv, R.id.m_addr_ll, R.id.m_sign_ll, R.id.m_status_ll, R.id.m_study_ll,
            R.id.m_task_ll, R.id.m_core_ll, R.id.m_chat_ll, R.id.m_join_ll, R.id.m_tellator_ll, R.id.m_time_ll})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_look_tv:   // 查看每日
                intent.setClass(getActivity(), SignActivity.class);
                startActivity(intent);
                break;
            case R.id.m_addr_ll:   // 城市
                if (provinces == null) {
                    break;
                }
                // An id missing from the map, such as the default "0" when no province uses it,
                // opens the list at index 0.
                Integer position = positionMap.get(Api.province_id);
                int index = position != null ? position : 0;
                // A reused dialog only needs its selected index refreshed to match the current
                // province id.
                if (provinceDialog != null) {
                    provinceDialog.setIndex(index);
                    provinceDialog.showAsDropDown(mAddrTv);
                } else {
                    provinceDialog = new ProvinceDialog(getActivity());
                    provinceDialog.setProvinces(provinces);
                    provinceDialog.setIndex(index);
                    provinceDialog.setOutsideTouchable(false);
                    provinceDialog.setOnChoiceListener(new OnChoiceListener() {
                        @Override
                        public void onChoice(int position, int index) {
                            // Only the label text changes here; Api.province_id is not updated by
                            // this listener.
                            mAddrTv.setText(provinces.get(position).province_name);
                        }
                    });
                    provinceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            shadow.setVisibility(View.GONE);
                        }
                    });
                    provinceDialog.showAsDropDown(mAddrTv);
                }
                // Shown for both the new and the reused dialog; the dismiss listener hides it
                // again.
                shadow.setVisibility(View.VISIBLE);
                break;
            case R.id.m_sign_ll:   // 打卡
                SignDialog signDialog = new SignDialog(getActivity());
                signDialog.show();
                break;
            case R.id.m_status_ll:   // 学习状态
                intent.setClass(getActivity(), StudyStatusActivity.class);
                startActivity(intent);
                break;
            case R.id.m_study_ll:   // 学习时间
                StudyTimeDialog studyTimeDialog = new StudyTimeDialog(getActivity());
                studyTimeDialog.show();
                break;
            case R.id.m_task_ll:   // 学习任务
                intent.setClass(getActivity(), TaskActivity.class);
                intent.putExtra("type", "today");
                startActivity(intent);
                break;
            case R.id.m_core_ll:   // 核心精神
                intent.setClass(getActivity(), CoreActivity.class);
                startActivity(intent);
                break;
            case R.id.m_chat_ll:   // 交友
                intent.setClass(getActivity(), FindFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.m_join_ll:   // 加入
                intent.setClass(getActivity(), JoinActivity.class);
                startActivity(intent);
                break;
            case R.id.m_tellator_ll:   // 名师
                intent.setClass(getActivity(), ChatTeacherActivity.class);
                startActivity(intent);
                break;
            case R.id.m_time_ll:   // 定时
                intent.setClass(getActivity(), CountDownActivity.class);
                intent.putExtra("timing_id", timeInfo.timing_id);
                // The end time is today's date as yyyy-MM-dd, a space, then expire_time. The
                // handler parses the same string with "yyyy-MM-dd HH:mm".
                intent.putExtra("end_time", Utils.convertDate(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd") + " " + timeInfo.expire_time);
                startActivity(intent);
                break;
        }
    }

    private void requestProvince() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        // The returned instance is discarded; the call is made only for its effect before the
        // static getRequest().
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestProvince(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                provinces = data.provinces;
                // Indexes follow the server's order, and that order is what the dropdown index
                // refers to.
                for (int i = 0; i < provinces.size(); i++) {
                    provinceMap.put(provinces.get(i).province_id, provinces.get(i).province_name);
                    positionMap.put(provinces.get(i).province_id, i);
                }
                // An id that is not in the list gives null, which the TextView shows as empty
                // text.
                mAddrTv.setText(provinceMap.get(Api.province_id));
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(getActivity(), msg);
            }

            // Transport failures are silent; server-side errors show their message via onDefeat.
            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void requestHome() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestHome(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                mSignNumTv.setText("全国打卡：" + data.daka);
                banners = data.banners;
                showBanner();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(getActivity(), msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void showBanner() {
        // The first image marks unselected pages and the second marks the current page.
        banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Every banner page gets a new LocalImageHolderView, which loads that entry's photo.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        }).startTurning(2000).setCanLoop(true);
        // Resets to the first page whenever the banner data is reapplied.
        banner.setcurrentitem(0);
    }

    /**
     * 查询定时
     */
    private void requestQueryTime() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestQueryTime(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                // Shared with the time-row click and the handler loop, which both read timing_id,
                // create_time and expire_time from it.
                timeInfo = data.timing;

                // An empty timing_id means no timer is running, so the row stays hidden and no
                // loop starts.
                if (Utils.isEmpty(timeInfo.timing_id)) {
                    mTimeLl.setVisibility(View.GONE);
                } else {
                    mTimeLl.setVisibility(View.VISIBLE);

                    // create_time becomes epoch seconds as a string, which is why it is parsed as
                    // a long and subtracted from the current seconds. For example, a timer created
                    // 90 seconds ago passes 90000 ms to formatSeconds.
                    String create_time = Utils.convertTime(timeInfo.create_time, "yyyy-MM-dd HH:mm:ss");
                    String date = "" + Utils.formatSeconds((int) (System.currentTimeMillis() / 1000 - Long.parseLong(create_time)) * 1000);
                    mTimeTv.setText(date);
                    // While the text still ends in 秒 it refreshes every second; once it shows
                    // larger units, every minute.
                    if (date.endsWith("秒")) {
                        handler.sendEmptyMessageDelayed(1000, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1000, 60 * 1000);
                    }
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(getActivity(), msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * 到点
     */
    private void requestEndTime() {
        // Only timing_id is set before the common parameters are added, so the request names the
        // timer that just expired.
        ParamInfo info = new ParamInfo();
        info.timing_id = timeInfo.timing_id;
        ParamInfo paramInfo = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestEndTime(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // Vibrates only on success; server errors and failures are ignored.
                Utils.openVibrator(getActivity());
            }

            @Override
            public void onDefeat(String code, String msg) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Banner page holder: createView makes one ImageView per page and UpdateUI loads into it.
     */
    private class LocalImageHolderView implements Holder<BannersInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannersInfo data) {
            // Caches on disk and in memory, shows the banner image while loading and on error, and
            // skips Glide's fade-in.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.banner)
                    .error(R.mipmap.banner)
                    .dontAnimate();
            Glide.with(getActivity()).load(data.photo).apply(options).into(imageView);
        }
    }

    /**
     * Set by requestQueryTime; read by the handler loop and the time-row click.
     */
    Data timeInfo;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                String end_time = Utils.convertDate(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd")
                        + " " + timeInfo.expire_time;
                // Seconds until today's expire_time. For example, with expire_time 18:00 and the
                // clock at 17:59:30, difference is 30, so ticking continues; from 18:00:00 it is 0
                // or less and the loop ends.
                long difference = Long.parseLong(Utils.convertTime(end_time, "yyyy-MM-dd HH:mm")) - System.currentTimeMillis() / 1000;
                if (difference > 0) {
                    String create_time = Utils.convertTime(timeInfo.create_time, "yyyy-MM-dd HH:mm:ss");
                    // Same elapsed-time text and tick choice as the first display in
                    // requestQueryTime, so the label keeps its format.
                    String date = "" + Utils.formatSeconds((int) (System.currentTimeMillis() / 1000 - Long.parseLong(create_time)) * 1000);
                    mTimeTv.setText(date);
                    if (date.endsWith("秒")) {
                        handler.sendEmptyMessageDelayed(1000, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1000, 60 * 1000);
                    }
                } else {
                    // Clears any stray pending message, hides the row and tells the server the
                    // timer has expired.
                    handler.removeCallbacksAndMessages(null);
                    mTimeLl.setVisibility(View.GONE);

                    requestEndTime();
                }
            }
            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Pending tick messages are removed so the loop cannot update views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
