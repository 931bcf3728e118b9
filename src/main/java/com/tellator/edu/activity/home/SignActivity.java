/*
 * Daily check-in screen with two tabs over a pager. titles and fragments are filled in the same
 * order, so index 0 is the ranking page and index 1 the map page. TabNavigator then links the
 * strip to the pager, using the theme colour for the selected tab and the secondary text colour
 * for the other.
 */
package com.tellator.edu.activity.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.TabNavigator;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.SignFragment;
import com.tellator.edu.fragment.SignMapFragment;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** 每日打卡. Two pages, the national check-in ranking and the check-in map. */
public class SignActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    NoSlideViewPager mViewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("每日打卡");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        Utils.setStatusBar(this, mRootCl);

        // Order matters: each title's index must match its fragment's index below.
        titles.add("打卡排名");
        titles.add("打卡地图");
        fragments.add(new SignFragment());
        fragments.add(new SignMapFragment());

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps both fragments alive when switching tabs, so neither is recreated.
        mViewPager.setOffscreenPageLimit(2);
        TabNavigator.bind(this, magicIndicator, mViewPager, titles,
                ContextCompat.getColor(this, R.color.theme_color), ContextCompat.getColor(this, R.color.second_txt_color));
        // The screen opens on the ranking tab.
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
