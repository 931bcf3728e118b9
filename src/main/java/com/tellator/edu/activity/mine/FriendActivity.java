/*
 * Shows two swipeable lists in one screen: the users followed and the followers, each one a
 * MyFriendsFragment created with its own mode string. The titles and fragments lists are filled in
 * the same order, because index i of titles labels page i of the ViewPager. A CommonNavigator
 * draws a tab for each title and a line indicator under it. ViewPagerHelper links the
 * MagicIndicator to the ViewPager, so that swipes move the indicator and tapping a tab moves the
 * pager.
 */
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

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.MyFriendsFragment;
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

public class FriendActivity extends BaseActivity {
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;

    /**
     * Parallel lists; both must hold the same number of entries in matching order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected void initView() {
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        titles.add("我关注的");
        titles.add("我的粉丝");
        // Each instance is told which list to show through the string passed to newInstance.
        fragments.add(MyFriendsFragment.newInstance("friends"));
        fragments.add(MyFriendsFragment.newInstance("fans"));
        // Runs after both lists are filled, since the adapters read them immediately.
        initViewPager();
    }

    private void initViewPager() {
        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.5 keeps the selected tab centred, and adjust mode lets the two tabs share
        // the bar's width.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two entries here, so two tabs are drawn.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                // Each tab is built from simple_pager_title_layout, and its text view is captured
                // for the colour callbacks below.
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                titleText.setTextColor(Color.parseColor("#ffffff"));
                // The selected tab is drawn in opaque white and the others in white with 0x99
                // alpha, about 60 percent opacity.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    /**
                     * 选中
                     */
                    @Override
                    public void onSelected(int i, int i1) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextColor(Color.parseColor("#99ffffff"));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                // The final index captured from getTitleView sends a tap to the matching page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 30 dp by 3 dp white line with 2 dp rounded corners.
                // The line accelerates away from the old tab and decelerates into the new one.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator7.setNavigator(commonNavigator);
        // Bound after setNavigator, so page scroll and selection events reach the tabs created
        // above.
        ViewPagerHelper.bind(magicIndicator7, mViewPager);
        // Opens on the first tab.
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
