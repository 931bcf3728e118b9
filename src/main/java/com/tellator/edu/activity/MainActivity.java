/*
 * Hosts the app's three-tab main screen: a ViewPager holding the home, subject and mine fragments,
 * with a bottom bar of icon and label pairs. Page swipes, bar taps and new intents carrying an
 * "index" extra all call showView to recolour the bar, and taps and intents also move the pager,
 * so bar and page stay in step. The stored token is copied into Api.token before the adapter is
 * attached. Back needs two presses within two seconds to finish the activity.
 */
package com.tellator.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.HomeFragment;
import com.tellator.edu.fragment.MineFragment;
import com.tellator.edu.fragment.SubjectFragment;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.m_home_iv)
    ImageView mHomeIv;
    @BindView(R.id.m_home_tv)
    TextView mHomeTv;
    @BindView(R.id.m_subject_iv)
    ImageView mSubjectIv;
    @BindView(R.id.m_subject_tv)
    TextView mSubjectTv;
    @BindView(R.id.m_mine_iv)
    ImageView mMineIv;
    @BindView(R.id.m_mine_tv)
    TextView mMineTv;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    PagerAdapter pagerAdapter;
    /**
     * List order sets the page indexes 0, 1 and 2 that showView, onViewClicked and the "index"
     * extra all rely on.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Time of the last unconfirmed back press in milliseconds; 0 means there has been none yet.
     */
    private long time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已有实例被带到前台时，直接finish()
            finish();
            // Returning before setContentView means no views are bound and no fragments are
            // created for this short-lived instance.
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Utils.setStatusBarFullTransparent(this);
        View decorView = getWindow().getDecorView();
        //设置状态栏字体颜色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
    }

    private void initView() {
        mFragments.add(new HomeFragment());
        mFragments.add(new SubjectFragment());
        mFragments.add(new MineFragment());
        // Read before setAdapter so fragments built by the adapter see the saved token; a missing
        // key yields the "" default.
        Api.token = (String) SPUtils.get(this, "token", "");
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe path: the pager has already moved, so only the bar needs updating.
                showView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tap path: the bar is recoloured first, then the pager jumps without animation; if the page
     * changes, onPageSelected repeats the same showView call, which does no harm.
     */
    @OnClick({R.id.m_home_ll, R.id.m_subject_ll, R.id.m_mine_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home_ll:
                showView(0);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.m_subject_ll:
                showView(1);
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.m_mine_ll:
                showView(2);
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Each icon and label pair gets the theme colour and checked icon only when its index matches,
     * so an index outside 0 to 2 leaves all three unchecked.
     */
    private void showView(int index) {
        mHomeTv.setTextColor(getResources().getColor(index == 0 ? R.color.theme_color : R.color.title_color));
        mHomeIv.setImageResource(index == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        mSubjectTv.setTextColor(getResources().getColor(index == 1 ? R.color.theme_color : R.color.title_color));
        mSubjectIv.setImageResource(index == 1 ? R.mipmap.icon_subject_checked : R.mipmap.icon_subject_unchecked);
        mMineTv.setTextColor(getResources().getColor(index == 2 ? R.color.theme_color : R.color.title_color));
        mMineIv.setImageResource(index == 2 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra falls back to 0, the home tab.
        int index = intent.getIntExtra("index", 0);
        showView(index);
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t shows the toast and stores t; a press at t+1500 ms finishes; a
        // press at t+2500 ms instead shows the toast again and stores the new time.
        if (time == 0 || (currentTime - time) > 2000) {
            time = currentTime;
            ToastUtil.show(this, "再按一次退出程序");
        } else {
            finish();
        }
    }
}
