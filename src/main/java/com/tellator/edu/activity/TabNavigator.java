/*
 * Builds a MagicIndicator tab strip for a ViewPager. There is one title view per entry in titles,
 * drawn in normalColor and switched to selectedColor when its page is selected, plus a fixed-size
 * line under the current title. Tapping a title moves the pager. ViewPagerHelper.bind feeds the
 * pager's scroll and selection events back to the indicator, which drives both the colour changes
 * and the line's movement. Each index serves as both titles.get(i) and setCurrentItem(i), so the
 * pager should have as many pages as there are titles.
 */
package com.tellator.edu.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tellator.edu.R;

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
 * The tab strip of SignActivity, AITaskActivity, CollectActivity, BalanceActivity and
 * VideoDetailActivity: the CommonNavigator set-up of FindFriendActivity (evenly spread titles, a
 * short line under the current one), bound to the pager.
 */
public class TabNavigator {

    /** titles[i] labels page i. */
    public static void bind(Context context, MagicIndicator indicator, final ViewPager viewPager,
                            final List<String> titles, final int selectedColor, final int normalColor) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A scroll pivot of 0.5 keeps the selected title centred if the strip scrolls.
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the titles evenly across the strip's width instead of giving each
        // its natural width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is inflated from simple_pager_title_layout, which must contain a
                // TextView with id title_text.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                titleText.setTextColor(normalColor);
                // The colour changes only on select and deselect. onLeave and onEnter do nothing,
                // so during a swipe the text keeps its old colour until the page settles.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(selectedColor);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(normalColor);
                    }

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
                        // index is the final parameter captured here, so each title moves the
                        // pager to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width of 30 dp rather than the title's
                // width, so every tab gets the same short line. It is 3 dp high with a 2 dp corner
                // radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The line's start edge accelerates and its end edge decelerates, so the line
                // stretches toward the next tab and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(selectedColor);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes or page changes made in code.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
