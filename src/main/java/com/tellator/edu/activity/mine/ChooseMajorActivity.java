/*
 * Shows, changes and saves the user's college and major. initView fills both from the "userinfo"
 * object stored in SPUtils. Tapping either row opens ChooseActivity with type "school" or "major",
 * and the pick comes back through the RxBus "refresh" event, which reloads that id and name from
 * SPUtils. Save sends both ids with type "college" through requestModify. On success it writes the
 * values into the stored UserInfo and posts a "college" refresh. The activity registers with RxBus
 * in initView and unregisters in onDestroy.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.UserInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

/**
 * 选学校专业 个人维护
 */
public class ChooseMajorActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_school_tv)
    TextView mSchoolTv;
    @BindView(R.id.m_major_tv)
    TextView mMajorTv;

    /**
     * The current selection. Each value is null until loaded from the profile or picked, and save
     * is refused while either id is empty.
     */
    String collegeId, collegeName, majorId, majorName;

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_major;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("选择院校与专业");
        // Registered before either row can be tapped, so the event that ChooseActivity posts
        // before it finishes reaches this screen.
        RxBus.get().register(this);
        UserInfo userInfo = (UserInfo) SPUtils.get(ChooseMajorActivity.this, "userinfo", null);
        if (userInfo != null) {
            // Only non-empty names are copied. A profile with a college but no major leaves
            // majorId null, and save then asks for a major.
            if (!Utils.isEmpty(userInfo.college_name)) {
                mSchoolTv.setText(userInfo.college_name);
                collegeId = userInfo.college_id;
                collegeName = userInfo.college_name;
            }
            if (!Utils.isEmpty(userInfo.major_name)) {
                mMajorTv.setText(userInfo.major_name);
                majorId = userInfo.major_id;
                majorName = userInfo.major_name;
            }
        }
    }

    /**
     * Runs on the main thread, where it can set the TextViews. Only "school" and "major" are
     * handled; other tags, including the "college" tag that requestSave posts, fall through both
     * branches.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(RefreshEvent refreshEvent) {
        String type = refreshEvent.type;
        if (type.equals("school")) {
            // Reads with "" as the default, so a missing key yields an empty id, which the save
            // check rejects.
            collegeId = (String) SPUtils.get(ChooseMajorActivity.this, "college_id", "");
            collegeName = (String) SPUtils.get(ChooseMajorActivity.this, "college_name", "");
            mSchoolTv.setText(collegeName);
        } else if (type.equals("major")) {
            majorId = (String) SPUtils.get(ChooseMajorActivity.this, "major_id", "");
            majorName = (String) SPUtils.get(ChooseMajorActivity.this, "major_name", "");
            mMajorTv.setText(majorName);
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_school_ll, R.id.m_major_ll, R.id.m_save_tv})
    public void onViewClicked(View view) {
        // Built for every click, but only the two row cases use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_school_ll:
                intent.setClass(this, ChooseActivity.class);
                intent.putExtra("type", "school");
                startActivity(intent);
                break;
            case R.id.m_major_ll:
                intent.setClass(this, ChooseActivity.class);
                intent.putExtra("type", "major");
                startActivity(intent);
                break;
            case R.id.m_save_tv:
                // The college is checked before the major, so when both are missing only the
                // college prompt appears.
                if (Utils.isEmpty(collegeId)) {
                    ToastUtil.show(ChooseMajorActivity.this, "请选择大学");
                } else if (Utils.isEmpty(majorId)) {
                    ToastUtil.show(ChooseMajorActivity.this, "请选择专业");
                } else {
                    requestSave();
                }
                break;
        }
    }

    private void requestSave() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.college_id = collegeId;
        paramInfo.major_id = majorId;
        // The "college" type tells requestModify which profile field to change.
        // ChooseStatusActivity sends the same request with type "type".
        paramInfo.type = "college";
        ParamInfo info = Utils.getParamInfo(paramInfo);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestModify(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // Reloads the stored UserInfo and overwrites the four selection fields, so the
                // rest of the cached profile is kept.
                UserInfo userInfo = (UserInfo) SPUtils.get(ChooseMajorActivity.this, "userinfo", null);
                userInfo.college_id = collegeId;
                userInfo.college_name = collegeName;
                userInfo.major_id = majorId;
                userInfo.major_name = majorName;
                SPUtils.put(ChooseMajorActivity.this, "userinfo", userInfo);
                RxBus.get().post("refresh", new RefreshEvent("college"));
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(ChooseMajorActivity.this, msg);
            }

            // Left empty: a network failure shows nothing and keeps the screen open.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop once the activity is destroyed.
        RxBus.get().unregister(this);
    }
}
