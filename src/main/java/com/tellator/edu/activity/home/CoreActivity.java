/*
 * Shows a three-page ViewPager of fragments with a MagicIndicator tab strip above it. initView
 * fills the titles and fragments lists in the same order, then initViewPager gives the fragments
 * to a PagerAdapter and builds a CommonNavigator whose adapter makes one tab per title. Each tab
 * swaps its icon between checked and unchecked pictures as the pager enters or leaves that page,
 * and dims its text when deselected. ViewPagerHelper links the indicator and the pager so swipes
 * and tab taps stay in step.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.InterviewFragment;
import com.tellator.edu.fragment.VipFragment;
import com.tellator.edu.fragment.WrittenExamFragment;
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

public class CoreActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Entry i here and in titles describe the same page; getTitleView reads titles by pager
     * position.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();//fragment的集合
    List<String> titles = new ArrayList<>();

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_core;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("课程核心");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mRootCl.setBackgroundResource(R.color.core_color);
        Utils.setStatusBar(this, mRootCl);
        // The order here must match the fragments added below and the index-based icon choices in
        // getTitleView, where 0, 1 and 2 pick the vip, exam and class icons.
        titles.add("会员中心");
        titles.add("国考笔试");
        titles.add("国考面试");
        fragments.add(new VipFragment());
        fragments.add(new WrittenExamFragment());
        fragments.add(new InterviewFragment());
        initViewPager();
    }

    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // Page 1 is selected only briefly; the final step of this method selects page 0 after the
        // indicator is bound, so the screen opens on the first page.
        mViewPager.setCurrentItem(1);
        // With a limit of 3 and only three pages, every fragment stays alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the tabs evenly across the width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null so the navigator builds no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.subject_pager_layout);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                final ImageView mPicIv = commonPagerTitleView.findViewById(R.id.m_pic_iv);
                titleText.setText(titles.get(index));
                // The starting icon is the checked variant; onLeave and onEnter switch it later.
                // Any index above 2 keeps the layout's default image.
                if (index == 0) {
                    mPicIv.setImageResource(R.mipmap.icon_vip_checked);
                } else if (index == 1) {
                    mPicIv.setImageResource(R.mipmap.icon_exam_check);
                } else if (index == 2) {
                    mPicIv.setImageResource(R.mipmap.icon_class_check);
                }
                titleText.setTextColor(Color.parseColor("#ffffff"));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // The same white as the selected state but with partial alpha in the
                        // #AARRGGBB form.
                        titleText.setTextColor(Color.parseColor("#99ffffff"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Fires while the page is scrolling away, so the icon turns unchecked as
                        // soon as leaving starts rather than when the swipe settles.
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_vip_unchec);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_exam_unchecked);
                        } else if (index == 2) {
                            mPicIv.setImageResource(R.mipmap.icon_class_unchecked);
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        if (index == 0) {
                            mPicIv.setImageResource(R.mipmap.icon_vip_checked);
                        } else if (index == 1) {
                            mPicIv.setImageResource(R.mipmap.icon_exam_check);
                        } else if (index == 2) {
                            mPicIv.setImageResource(R.mipmap.icon_class_check);
                        }
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager is enough; the indicator follows through the
                        // ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed width set below rather than following the tab or
                // text width: 26 dp long, 5 dp tall and 2 dp corner radius, each converted to
                // pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // An accelerating start and decelerating end make the line stretch ahead and then
                // catch up while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Runs after the binding so the indicator and pager both settle on page 0.
        mViewPager.setCurrentItem(0);
    }
}
