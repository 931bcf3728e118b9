package com.tellator.edu.activity.mine;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.TabNavigator;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.TaskFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.EventAction;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.rxbus.RxBusAction;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** AI 任务规划. Three TaskFragment pages: month, week and day. */
public class AITaskActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_ai_task;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        mTitleTv.setText("任务规划");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        titles.add("月计划");
        titles.add("周计划");
        titles.add("日计划");
        fragments.add(TaskFragment.newInstance("month"));
        fragments.add(TaskFragment.newInstance("week"));
        fragments.add(TaskFragment.newInstance("day"));

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // All three pages stay alive, so each one is subscribed when its event is posted.
        mViewPager.setOffscreenPageLimit(3);
        TabNavigator.bind(this, magicIndicator, mViewPager, titles, Color.WHITE, Color.parseColor("#99ffffff"));
        mViewPager.setCurrentItem(0);

        // Runs after the first layout, once the pager has made its pages and they listen for the answer.
        mViewPager.post(this::requestTask);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        if (EventAction.task_week.equals(event.type)) {
            mViewPager.setCurrentItem(1);
        } else if (EventAction.task_day.equals(event.type)) {
            mViewPager.setCurrentItem(2);
        }
    }

    /** 任务规划: system_tasks fill the month list, user_tasks the user's own list. */
    private void requestTask() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestTask(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                RefreshEvent event = new RefreshEvent(EventAction.task_month);
                event.taskList = data.system_tasks == null ? new ArrayList<TaskInfo>() : data.system_tasks;
                event.myTaskList = data.user_tasks == null ? new ArrayList<TaskInfo>() : data.user_tasks;
                RxBus.get().post(RxBusAction.Refresh, event);
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(AITaskActivity.this, msg);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
