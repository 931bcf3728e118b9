/*
 * Shows report charts as three swipeable pages under a tab strip, and lets the user open a share
 * screen for the current page. initView sets up the header and the three tab titles, then calls
 * requestCEO. Only when that request succeeds are the day, week and month fragments created with
 * the returned ceo_img link, after which initViewPager builds the pager and indicator. The tab
 * listener tracks the selected page in currentIndex, and the share button sends that index and the
 * link to ChartShareActivity.
 */
package com.tellator.edu.activity.mine;

import android.content.Context;
import android.content.Intent;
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

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.ChartDayFragment;
import com.tellator.edu.fragment.ChartMonthFragment;
import com.tellator.edu.fragment.ChartWeekFragment;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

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

public class ChartActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    ImageView mRightIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;
    /**
     * Filled only in the request's success callback. Its day, week, month order must match titles
     * so that tab i shows page i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    List<String> titles = new ArrayList<>();
    /**
     * Set from ceo_img in the server response. It stays null until requestCEO succeeds, so a share
     * tap before then passes null.
     */
    String link;
    /**
     * Page last reported as selected by the tab strip; it is sent to the share screen.
     */
    int currentIndex=0;
    @Override
    protected int setLayout() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("数据");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mRightIv.setVisibility(View.VISIBLE);
        Utils.setSVGColor(this, mRightIv, R.drawable.icon_share, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        titles.add("日报告");
        titles.add("周报告");
        titles.add("月报告");
        // The pager is not built here because its fragments need the link returned by this
        // request.
        requestCEO();
    }
    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 3 on each side covers all three pages, so none of them is destroyed when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);

                titleText.setText(titles.get(index));
                titleText.setTextColor(Color.parseColor("#ffffff"));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index1, int totalCount) {
                        // The parameter is named index1 so it does not hide the captured index
                        // used by the click listener below.
                        currentIndex=index1;
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // An alpha of 0x99 is 153 of 255, about 60 percent, so unselected titles
                        // show as dimmed white.
                        titleText.setTextColor(Color.parseColor("#99ffffff"));
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so each title jumps to its
                        // own page.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 30 dp width set below, rather than at
                // the title's width. dip2px converts dp to pixels for the current screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Giving the start and end of the line different interpolators makes it stretch
                // and then shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });

        magicIndicator7.setNavigator(commonNavigator);

        // bind forwards the pager's scroll and selection events to the indicator, which is what
        // drives onSelected and onDeselected above.
        ViewPagerHelper.bind(magicIndicator7, mViewPager);
        mViewPager.setCurrentItem(0);
    }
    @OnClick({R.id.m_back_iv,R.id.m_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:

                finish();
                break;
            case R.id.m_right_iv:
                Intent intent = new Intent(this, ChartShareActivity.class);
                // The share screen uses index 0, 1 or 2 to choose the day, week or month fragment.
                intent.putExtra("link",link);
                intent.putExtra("index",currentIndex);
                startActivity(intent);
                break;
        }
    }
    private void requestCEO() {

        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        // Called before getRequest(), with its return value ignored.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestCEO(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // data.data is cast to Data and only its ceo_img is read. The same link goes to
                // all three fragments with the mode string "data".
                Data object = (Data) data.data;
                 link = object.ceo_img;
                fragments.add(ChartDayFragment.newInstance("data",link));
                fragments.add(ChartWeekFragment.newInstance("data",link));
                fragments.add(ChartMonthFragment.newInstance("data",link));
                // Called only after the fragments exist, since setFragments is given the list
                // filled just above.
                initViewPager();
            }

            @Override
            public void onDefeat(String errorCode, String errorMessage) {
                // A server-reported error is shown as a toast, and the pager is not built.
                ToastUtil.show(ChartActivity.this,errorMessage);
            }

            @Override
            public void onFailure(String cause) {

            }
        });

    }
}
