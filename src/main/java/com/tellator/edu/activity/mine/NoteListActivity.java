/*
 * Shows the user's notes in three swipeable tabs, each a NoteFragment created with its own type
 * argument. initView fills the titles and fragments lists in matching order. initViewPager then
 * hands the fragments to the pager and builds a MagicIndicator tab strip whose title colours and
 * underline follow the pager. Tapping a title moves the pager, and ViewPagerHelper feeds pager
 * scrolling back to the strip. The back button finishes the activity.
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
import com.tellator.edu.fragment.NoteFragment;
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

/**
 * 我的笔记
 */
public class NoteListActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Position i in fragments must match position i in titles, since the pager and the tab strip
     * read their lists separately.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @Override
    protected void initView() {
        mTitleTv.setText("我的笔记");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        titles.add("音频");
        titles.add("课堂");
        titles.add("真题");
        // The arguments "1", "2" and "3" give each tab's fragment its note type, in the same order
        // as the titles above.
        fragments.add(NoteFragment.newInstance("1"));
        fragments.add(NoteFragment.newInstance("2"));
        fragments.add(NoteFragment.newInstance("3"));
        initViewPager();
    }

    private void initViewPager() {
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages the farthest is two away, so a limit of 3 keeps every tab's fragment
        // alive while swiping.
        mViewPager.setOffscreenPageLimit(3);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the titles over the strip's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 here, one title per fragment.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // 加载自定义布局
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                // Every title starts in full white; the listener below then dims whichever title
                // is not selected.
                titleText.setTextColor(Color.parseColor("#ffffff"));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int i1) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int index, int i1) {
                        // The 99 alpha makes unselected titles about 60% opaque white, so the
                        // selected tab stands out.
                        titleText.setTextColor(Color.parseColor("#99ffffff"));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is this title's position, so a tap jumps the pager to the matching
                        // fragment.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the underline has a fixed 30dp width, whatever the title width,
                // with 3dp height and 2dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The leading and trailing ends move on different curves, so the line stretches
                // and then shrinks while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator7.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the strip; without this, swiping
        // would leave the underline and title colours behind.
        ViewPagerHelper.bind(magicIndicator7, mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_note_list;
    }


    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
