/*
 * Shows a single chart fragment in share mode under a header with only a back button. initView
 * reads the link and page index passed by ChartActivity. It then adds the day, week or month
 * fragment to the container for index 0, 1 or 2.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.fragment.ChartDayFragment;
import com.tellator.edu.fragment.ChartMonthFragment;
import com.tellator.edu.fragment.ChartWeekFragment;
import com.tellator.edu.utils.Utils;

public class ChartShareActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.container)
    FrameLayout container;

    String link;
    int index;
    @Override
    protected int setLayout() {
        return R.layout.activity_chart_share;
    }

    @Override
    protected void initView() {
        // link is whatever ChartActivity had received, so it is null if that screen's request had
        // not yet succeeded.
        link=  getIntent().getStringExtra("link");
        // index defaults to 0, the day report, when the extra is missing.
        index =   getIntent().getIntExtra("index",0);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mTitleTv.setText("分享海报");
        Utils.setStatusBar(this, mRootCl);
        Fragment fragment=null;
      if(index==0){
          fragment= ChartDayFragment.newInstance("share",link);
      }else if(index==1){
          fragment= ChartWeekFragment.newInstance("share",link);
      }else if(index==2){
          fragment= ChartMonthFragment.newInstance("share",link);
      }
        // The fragment is added without a back-stack entry, so pressing back leaves the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commit();

    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:

                finish();
                break;
        }
    }
}
