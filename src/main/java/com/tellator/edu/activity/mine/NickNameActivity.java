/*
 * Lets the user change their nickname. The screen shows the current name from the launching intent
 * and toggles a clear button as the text changes. On confirm it sends the new name to the server.
 * Only after the server accepts it does the code update the cached user info, post a refresh event
 * on the "refresh" tag, push the nick to the IM profile and close the screen. A server rejection
 * shows the returned message. A transport failure leaves the screen open and shows nothing.
 */
package com.tellator.edu.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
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
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

public class NickNameActivity extends BaseActivity {


    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @BindView(R.id.m_nickname_et)
    EditText mNicknameEt;

    @BindView(R.id.m_clear_iv)
    ImageView mClearIv;

    /**
     * Current nickname passed in under the "name" extra; it only seeds the edit box.
     */
    String name;
    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("修改昵称");
        Utils.setSVGColor(this, mClearIv, R.drawable.icon_close, R.color.title_color);

        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        // The text is set before the watcher below is added, so this first fill does not change
        // the clear button's visibility; the layout's own initial state decides it.
        mNicknameEt.setText(name);
        mNicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String nickName = mNicknameEt.getText().toString();
                // Shows the clear button only while there is text; for example, deleting the last
                // character hides it.
                if (nickName.length() > 0 ) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.m_back_iv, R.id.m_sure_tv, R.id.m_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_clear_iv:
                // Setting empty text fires the watcher, which then hides this clear button.
                mNicknameEt.setText("");
                break;
            case R.id.m_sure_tv:
                String nickname = mNicknameEt.getText().toString();
                // Blank input is stopped here with a prompt, so requestModify only receives a
                // non-empty name.
                if (Utils.isEmpty(nickname)) {
                    ToastUtil.show(this, "请输入您的昵称");
                } else {
                    requestModify(nickname);
                }
                break;
        }
    }


    private void requestModify(String name) {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.username = name;
        // The type value names which profile field the modify request changes.
        paramInfo.type = "username";
        ParamInfo params = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestModify(params),new HttpRequestCallback(){
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Inside these callbacks, name is this method's parameter (the new nickname), not
                // the field filled from the intent.
                UserInfo userInfo = (UserInfo) SPUtils.get(NickNameActivity.this, "userinfo", null);
                userInfo.username = name;
                SPUtils.put(NickNameActivity.this, "userinfo", userInfo);

                ToastUtil.show(NickNameActivity.this, "修改昵称成功！");
                // Subscribers on the "refresh" tag check the event type; OrderActivity, for one,
                // reloads only for "updata_order" and ignores this "nickname" event.
                RxBus.get().post("refresh",new RefreshEvent("nickname"));
                HashMap<String, Object> profileMap = new HashMap<>();
                // The new nick goes into the IM profile, whether or not the user has a face (name
                // is never empty here: the click handler sends no blank name).
                profileMap.put(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_NICK, name);
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                // Closes the screen at once without waiting for the IM profile call, whose
                // callbacks do nothing.
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(NickNameActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_nickname;
    }
}
