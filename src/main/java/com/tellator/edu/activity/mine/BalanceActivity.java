package com.tellator.edu.activity.mine;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.TabNavigator;
import com.tellator.edu.adapter.PagerAdapter;
import com.tellator.edu.fragment.BalanceFragment;
import com.tellator.edu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** 我的余额：收入明细（type "1"）和提现记录（type "2"）两页。 */
public class BalanceActivity extends BaseActivity {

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

    @Override
    protected int setLayout() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("余额明细");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);

        titles.add("收入明细");
        titles.add("提现记录");
        fragments.add(BalanceFragment.newInstance("1"));
        fragments.add(BalanceFragment.newInstance("2"));

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(2);
        TabNavigator.bind(this, magicIndicator, mViewPager, titles, Color.WHITE, Color.parseColor("#99ffffff"));
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
