/*
 * Shows a two-tab screen: a ViewPager of two fragments with a MagicIndicator tab strip above it.
 * initView fills the titles and fragments lists in matching order. initViewPager then sets up the
 * page adapter, builds one title view per title and a line indicator, and binds the strip to the
 * pager so swipes and tab taps stay in step. Tapping the back icon closes the activity.
 */
package com.tellator.edu.activity.home;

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
import com.tellator.edu.fragment.FriendFragment;
import com.tellator.edu.fragment.NearFragment;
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

public class FindFriendActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    /**
     * Pages in tab order. Entry i must line up with titles entry i, because tapping the tab at
     * index i moves the pager to page i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab captions. Its size sets the tab count, so it must hold as many entries as fragments.
     */
    List<String> titles = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected void initView() {
        // Tints the back arrow white, then applies the status bar handling to the root layout.
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        titles.add("精选好友");
        titles.add("附近的人");



        // Added in the same order as the titles: the first title labels FriendFragment and the
        // second labels NearFragment.
        fragments.add(new FriendFragment());
        fragments.add(new NearFragment());

        // Must run after both lists are filled, because the adapter and the navigator read them.
        initViewPager();

    }

    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates either one.
        mViewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.5 centres the selected tab when the strip scrolls. Adjust mode splits the
        // strip's width equally among the tabs, so both fit without scrolling.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null guard would give zero tabs, but the list is always created here, so the
                // count is the number of titles (two).
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);

                // The title layout must contain a TextView with id title_text. Each tab starts
                // fully white.
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                titleText.setTextColor(Color.parseColor("#ffffff"));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // #99ffffff is white with alpha 0x99 (153 of 255, about 60 percent
                        // opaque), which dims the unselected tab. onSelected restores full white.
                        titleText.setTextColor(Color.parseColor("#99ffffff"));

                    }

                    // Leave and enter progress is ignored, so the colour jumps at selection
                    // instead of fading during a swipe.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab position captured for this view, and it maps directly
                        // to the pager page with the same index.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below, not at the tab's
                // width. The line is 3 dp high with corners rounded to 2 dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different start and end interpolators move the line's two ends at different
                // speeds during a swipe, so the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });


        magicIndicator7.setNavigator(commonNavigator);
        // Sends the pager's scroll and selection events to the strip. It follows setNavigator so
        // the navigator already exists to receive them.
        ViewPagerHelper.bind(magicIndicator7, mViewPager);
        mViewPager.setCurrentItem(0);

    }


    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        // Bound to clicks on the back icon. It closes the screen.
        finish();
    }
}
