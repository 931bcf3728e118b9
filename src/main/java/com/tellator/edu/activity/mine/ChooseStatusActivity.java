/*
 * Lets the user choose between two identities, shown as two selectable rows, and submit the
 * choice. status holds the selection and starts at 1. Tapping the unselected row flips status and
 * swaps the two rows' backgrounds and check icons. The confirm button sends status through
 * requestModify with type "type". On success it posts a "userinfo" refresh, opens MainActivity and
 * finishes.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/**
 * 我的 选择身份
 */
public class ChooseStatusActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_official_iv)
    ImageView mOfficialIv;
    @BindView(R.id.m_official_ll)
    LinearLayout mOfficialLl;
    @BindView(R.id.m_student_iv)
    ImageView mStudentIv;
    @BindView(R.id.m_student_ll)
    LinearLayout mStudentLl;
    @BindView(R.id.part_line)
    View partLine;

    // 1: official selected, 0: student selected
    int status = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_status;
    }

    @Override
    protected void initView() {
        // The white background and title_color for the back arrow and title give this screen a
        // light title bar.
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        Utils.setStatusBar(this, mRootCl);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.title_color);
        mTitleTv.setText("选择身份");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
    }

    @OnClick({R.id.m_back_iv, R.id.m_sure_tv, R.id.m_official_ll, R.id.m_student_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_sure_tv:
                requestModify();
                break;
            case R.id.m_official_ll:
                // The row acts only when the other option is selected, so tapping the row that is
                // already selected changes nothing.
                if (status == 0) {
                    status = 1;
                    mOfficialLl.setBackgroundResource(R.drawable.rect_theme_white_8);
                    mOfficialIv.setVisibility(View.VISIBLE);
                    mStudentLl.setBackgroundResource(R.drawable.rect_part_white_8);
                    mStudentIv.setVisibility(View.GONE);
                }
                break;
            case R.id.m_student_ll:
                // Mirrors the official case: it sets status to 0, gives the student row the theme
                // background and shows only the student check icon.
                if (status == 1) {
                    status = 0;
                    mOfficialLl.setBackgroundResource(R.drawable.rect_part_white_8);
                    mOfficialIv.setVisibility(View.GONE);
                    mStudentLl.setBackgroundResource(R.drawable.rect_theme_white_8);
                    mStudentIv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void requestModify() {
        ParamInfo paramInfo = new ParamInfo();
        // The int is sent as text, so the server receives "1" or "0".
        paramInfo.type_value = "" + status;
        // "type" names the profile field to modify; ChooseMajorActivity uses the same endpoint
        // with "college".
        paramInfo.type = "type";
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestModify(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // On success the user goes to MainActivity and this screen closes; on failure the
                // screen stays open, with a toast only for onDefeat. The Mine header reloads.
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                Intent intent = new Intent();
                intent.setClass(ChooseStatusActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                // Shows the server's message and keeps the screen open, so the user can choose
                // again.
                ToastUtil.show(ChooseStatusActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
