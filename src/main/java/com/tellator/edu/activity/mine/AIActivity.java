/*
 * Shows the AI menu screen and routes its taps. Back closes the screen. The task tile opens
 * AITaskActivity. The data tile first asks the server for the user's AI score and then picks a
 * screen from the reply. requestAiScore sends the parameter object returned by Utils.getParamInfo.
 * On success it opens AIScoreDetailActivity when the response carries an analysis, and otherwise
 * AIScoreActivity, where the details for an analysis are entered. AIActivity_ViewBinding attaches
 * the views and sends every bound click to onViewClicked.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

public class AIActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @Override
    protected int setLayout() {
        return R.layout.activity_ai;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("人工智能");
        // Tints the back-arrow icon white.
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        // Applies the status-bar styling with the root layout.
        Utils.setStatusBar(this, mRootCl);

    }

    @OnClick({R.id.m_back_iv,R.id.m_data_fl,R.id.m_mine_fl,R.id.m_task_fl})
    public void onViewClicked(View view) {
        // One Intent is built for every click, but only the task branch fills in a target and
        // starts it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_task_fl:
                intent.setClass(this,AITaskActivity.class);
                startActivity(intent);
                break;
            case R.id.m_data_fl:
                // The data tile does not open a screen directly; the screen depends on what
                // requestAiScore gets back.
                requestAiScore();
                break;
            case R.id.m_mine_fl:

                break;
        }
    }

    private void requestAiScore() {
        ParamInfo info = new ParamInfo();
        info = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAiScore(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The response payload is cast to Data, which holds the analyse field read just
                // below.
                Data data = (Data) bean.data;
                // A non-null analyse means an analysis already exists, so the user goes straight
                // to the detail screen. Otherwise the user is sent to the entry form. This
                // activity stays open in both cases.
                if(data.analyse!=null){
                    Intent intent = new Intent(AIActivity.this,AIScoreDetailActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AIActivity.this,AIScoreActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                // Errors reported by the server are shown to the user as a toast with the server's
                // message.
                ToastUtil.show(AIActivity.this, message);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
