package com.tellator.edu.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.PersonalMsgFragment;
import com.tellator.edu.fragment.SystemMsgFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CountInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 描述：消息页面
 */

public class MessageActivity extends BaseActivity {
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
    CommonNavigatorAdapter navigatorAdapter;
    CountInfo counts;
    int msg = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        mTitleTv.setText("我的信息");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        titles.add("私信");
        titles.add("系统");
        fragments.add(new PersonalMsgFragment());
        fragments.add(new SystemMsgFragment());
        requestMsg();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(RefreshEvent event) {
        if (event.type.equals("msg")) {
            msg--;
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        final int currentItem = 0;
        mViewPager.setCurrentItem(currentItem);
        mViewPager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.msg_pager_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                final ImageView mPicIv = (ImageView) commonPagerTitleView.findViewById(R.id.m_pic_iv);
                final TextView countText = (TextView) commonPagerTitleView.findViewById(R.id.m_msg_tv);
                titleText.setText(titles.get(index));
                if (index == 0) {
                    mPicIv.setImageResource(R.mipmap.icon_msg_check);
                    countText.setVisibility(View.GONE);
                } else if (index == 1) {
                    mPicIv.setImageResource(R.mipmap.icon_system_check);
                    if (msg > 0) {
                        countText.setVisibility(View.VISIBLE);
                        countText.setText("" + msg);
                    } else {
                        countText.setVisibility(View.GONE);
                    }

                }
                titleText.setTextColor(Color.parseColor("#07C160"));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#07C160"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_msg_uncheck);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_system_uncheck);
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_msg_check);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_system_check);
                        }
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#07C160"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setCurrentItem(currentItem);
    }

    private void requestMsg() {
        ParamInfo param = new ParamInfo();
        param.page = 1;
        ParamInfo paramInfo = Utils.getParamInfo(param);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestMsg(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                counts = data.counts;
                msg = counts.log_counts;
                initViewPager();
            }

            @Override
            public void onDefeat(String result, String msg) {
                ToastUtil.show(MessageActivity.this, msg);
            }

            @Override
            public void onFailure(String e) {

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
