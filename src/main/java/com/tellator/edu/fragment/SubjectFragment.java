/*
 * Hosts three child fragments in a ViewPager with a MagicIndicator tab strip of icon-and-text
 * titles. initView fills titles and fragments in matching order, and then initViewPager sets the
 * adapter, builds the navigator and binds it to the pager. As a result, title i always selects
 * fragment i. Other code can switch tabs by posting an RxBus "refresh" event of type
 * "subject_index" with an index. Registration is made in onCreateView and ends in onDestroy.
 */
package com.tellator.edu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.rxbus.RefreshEvent;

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

public class SubjectFragment extends Fragment {

    /**
     * Parallel to titles, where index i in both lists is the same tab; the adapter pages come from
     * this list and the tab count from titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        // The order of these additions fixes tab positions 0, 1 and 2, which the icon choices in
        // getTitleView and its listener depend on.
        titles.add("随听音频");
        titles.add("部委课堂");
        titles.add("精炼真题");
        fragments.add(new AudioFragment());
        fragments.add(new ClassRoomFragment());
        fragments.add(new ExerciseFragment());
        initViewPager();
    }
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(RefreshEvent event) {
        // The event's index goes straight to the pager, so it must match the positions set up in
        // initView.
        if (event.type.equals("subject_index")) {
            int index = event.index;
            mViewPager.setCurrentItem(index);
        }
    }

    private void initViewPager() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // This selection happens before the indicator exists; the setCurrentItem(0) at the end of
        // this method decides the page shown first.
        mViewPager.setCurrentItem(1);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.subject_pager_layout);
                TextView titleText = titleView.findViewById(R.id.title_text);
                ImageView mPicIv = titleView.findViewById(R.id.m_pic_iv);
                titleText.setText(titles.get(i));
                // Only positions 0 to 2 get an icon here, so any further title keeps the layout's
                // default image.
                if (i == 0) {
                    mPicIv.setImageResource(R.mipmap.icon_audio_checked);
                } else if (i == 1) {
                    mPicIv.setImageResource(R.mipmap.icon_class_checked);
                } else if (i == 2) {
                    mPicIv.setImageResource(R.mipmap.icon_exam_checked);
                }
                // Selected titles stay opaque white, and onDeselected dims the others to
                // #99ffffff, which is white with alpha 0x99 (about 60 percent).
                titleText.setTextColor(Color.parseColor("#ffffff"));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#99ffffff"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The index passed is this title's own position, so each title only swaps
                        // its own icon: unchecked while its page is left, checked again in
                        // onEnter.
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_audio_unchecked);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_class_unchecked);
                        } else if (index == 2) {
                            mPicIv.setImageResource(R.mipmap.icon_exam_unchecked);
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_audio_checked);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_class_checked);
                        } else if (index == 2) {
                            mPicIv.setImageResource(R.mipmap.icon_exam_checked);
                        }
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is captured from getTitleView, so tapping a title scrolls the pager to
                        // that same position.
                        mViewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below, 26 dp wide and 5 dp tall
                // with a 2 dp corner radius, rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The two interpolators move the line's start and end edges at different rates
                // during a swipe, so the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection to the indicator, which is what
        // triggers the title listeners above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        RxBus.get().unregister(this);
    }
}
