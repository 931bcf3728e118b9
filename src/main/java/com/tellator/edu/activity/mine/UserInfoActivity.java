/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, region, identity and
 * verification state, phone, WEIXIN binding, password, college and major, and invite code.
 * initView registers on RxBus and calls requestUserInfo, which fills the views and caches the
 * returned record under the SPUtils key "userinfo". Later edits go through requestModify, which
 * patches that cached record once the server accepts. An avatar change runs pick or capture, then
 * compress, base64-encode, requestUpload, and finally requestModify with type "face". Edits made
 * on other screens come back as "refresh" events, and onDestroy posts a "userinfo" refresh so
 * other subscribers can reload.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.CameraDialog;
import com.tellator.edu.dialog.ChooseCityDialog;
import com.tellator.edu.dialog.InviteCodeDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.UserInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.m_hide_sex_tv)
    TextView mHideSexTv;
    @BindView(R.id.m_boy_tv)
    TextView mBoyTv;
    @BindView(R.id.m_girl_tv)
    TextView mGirlTv;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_identy_tv)
    TextView mIdentyTv;
    @BindView(R.id.m_status_tv)
    TextView mStatusTv;
    @BindView(R.id.m_identy_ll)
    LinearLayout mIdentyLl;
    @BindView(R.id.m_mobile_tv)
    TextView mMobileTv;
    @BindView(R.id.m_bind_tv)
    TextView mBindTv;
    @BindView(R.id.m_major_tv)
    TextView mMajorTv;
    @BindView(R.id.m_out_login_ll)
    LinearLayout mOutLoginLl;
    @BindView(R.id.m_password_tv)
    TextView mPasswordTv;
    @BindView(R.id.m_invite_code_tv)
    TextView mInviteCodeTv;

    /**
     * Source file of the latest gallery pick or camera capture; it is reassigned on each result.
     */
    private File cutImage;
    /**
     * Compressed avatar file under FILE_PATH; its contents are what gets base64-encoded for
     * upload.
     */
    private File compressedImage;
    /**
     * Base64 text of the compressed avatar. It must be set before requestUpload runs, because that
     * method copies it straight into the request.
     */
    String baseEncode;
    /**
     * Working directory on external storage for the camera output (temp.png), its compressed copy
     * (camare.png) and the Compressor output; initView creates it if absent.
     */
    String FILE_PATH = Environment.getExternalStorageDirectory() + "/tellator/cut/";
    /**
     * Becomes true after any successful requestModify.
     */
    boolean isChange = false;
    /**
     * Phone number from the last profile load, sent together with the WEIXIN ids in requestWxBind.
     */
    String mobile;

    @Override
    protected int setLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootCl);
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        mTitleTv.setText("个人资料");
        // Registers this instance so onRefresh receives "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);

        // The directory must exist before the camera or Compressor writes into it; mkdirs also
        // creates any missing parents.
        File rootFile = new File(FILE_PATH);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        // mShareAPI must be set before the bind row is tapped, since onViewClicked calls
        // getPlatformInfo on it.
        mShareAPI = UMShareAPI.get(this);
        // Until this request succeeds, the views show their layout defaults.
        requestUserInfo();
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(RefreshEvent event) {
        // Each event type reloads only the view that the editing screen changed, reading the
        // cached "userinfo" record. Other types, such as the "userinfo" event this activity posts
        // itself, match no branch and are ignored here.
        String type = event.type;
        if (type.equals("college")) {
            UserInfo userInfo = (UserInfo) SPUtils.get(UserInfoActivity.this, "userinfo", null);
            mMajorTv.setText(userInfo.college_name + "-" + userInfo.major_name);
        } else if (type.equals("nickname")) {
            UserInfo userInfo = (UserInfo) SPUtils.get(UserInfoActivity.this, "userinfo", null);
            mNicknameTv.setText(userInfo.username);
        } else if (type.equals("password")) {
            UserInfo userInfo = (UserInfo) SPUtils.get(UserInfoActivity.this, "userinfo", null);
            // The password label changes only once a password is present; an empty one leaves the
            // text as it was.
            if (!Utils.isEmpty(userInfo.password)) {
                mPasswordTv.setText("修改");
            }
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_password_ll, R.id.m_nickname_ll, R.id.m_hide_sex_tv,
            R.id.m_area_ll, R.id.m_identy_ll, R.id.m_camera_rl, R.id.m_boy_tv,
            R.id.m_girl_tv, R.id.m_bind_ll, R.id.m_out_login_ll, R.id.m_major_ll,
            R.id.m_invite_ll})
    public void onViewClicked(View view) {
        // One Intent is shared by every branch that launches a screen, including the picker launch
        // inside the camera dialog callback.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_password_ll: //修改密码
                intent.setClass(UserInfoActivity.this, ForgetActivity.class);
                intent.putExtra("type", "change");
                startActivity(intent);
                break;
            case R.id.m_nickname_ll: //昵称
                // The displayed nickname is passed so the next screen can prefill it. The new
                // value comes back through the "nickname" refresh event, not as an activity
                // result.
                String name = mNicknameTv.getText().toString();
                intent.setClass(UserInfoActivity.this, NickNameActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.m_hide_sex_tv: //保密
                // Sex codes are 0 hidden, 1 boy and 2 girl, the same codes showSex uses; the
                // buttons are redrawn only after the server accepts, in requestModify.
                ParamInfo paramInfo  = new ParamInfo();
                paramInfo.sex ="0";
                paramInfo.type = "sex";
                requestModify(paramInfo);
                break;
            case R.id.m_boy_tv: //男
                ParamInfo paramInfo1  = new ParamInfo();
                paramInfo1.sex ="1";
                paramInfo1.type = "sex";
                requestModify(paramInfo1);
                break;
            case R.id.m_girl_tv: //女
                ParamInfo paramInfo2  = new ParamInfo();
                paramInfo2.sex ="2";
                paramInfo2.type = "sex";
                requestModify(paramInfo2);
                break;
            case R.id.m_area_ll: //地区
                ChooseCityDialog cityDialog = new ChooseCityDialog(this);
                cityDialog.setIssetdata(true);
                cityDialog.setOnAddressListener(new ChooseCityDialog.OnAddressListener() {
                    @Override
                    public void onClick(String province, String city, String area, String province_code, String city_code, String area_code) {
                        // The label shows the names joined by commas, e.g. a pick of A, B, C shows
                        // "A,B,C", unlike the unseparated form used when loading.
                        String address = province + "," + city + "," + area;
                        // Codes and names are kept in fields because requestModify's success
                        // handler for type "city" copies them into the cached record; if a second
                        // pick is made before the first response, the cache receives the later
                        // pick.
                        province_id = province_code;
                        city_id = city_code;
                        area_id = area_code;
                        province_name = province;
                        city_name = city;
                        area_name = area;
                        // Unlike sex, the region label is updated at once, before the server
                        // confirms.
                        mAreaTv.setText(address);

                        ParamInfo paramInfo4 = new ParamInfo();
                        paramInfo4.province_id = province_id;
                        paramInfo4.city_id = city_id;
                        paramInfo4.area_id = area_id;
                        paramInfo4.type = "city";
                        requestModify(paramInfo4);
                    }
                });
                cityDialog.show();
                break;
            case R.id.m_identy_ll: //身份
                intent.setClass(UserInfoActivity.this, VerifyStatusActivity.class);
                intent.putExtra("type", mIdentyTv.getText().toString());
                // The row is clickable only while not verified (verify 0), the screen's status "0".
                intent.putExtra("status", "0");
                startActivity(intent);
                break;
            case R.id.m_camera_rl: //相机
                CameraDialog cameraDialog = new CameraDialog(this);
                cameraDialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String choice) {
                        if (choice.equals("camera")) {
                            // The capture is written to FILE_PATH/temp.png. From API 24 on, a
                            // content Uri from FileProvider is required, because exposing file
                            // Uris to other apps throws there. The result returns under request
                            // code 1000.
                            Intent mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            File file = new File(FILE_PATH + "temp.png");
                            mIntent.putExtra("output",
                                    Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(UserInfoActivity.this.getApplicationContext(),
                                            "com.tellator.edu.cameraprovider", file) : Uri.fromFile(file));
                            startActivityForResult(mIntent, 1000);
                        } else {
                            // The gallery path opens the media picker limited to one item; its
                            // result returns under request code 900.
                            intent.setClass(UserInfoActivity.this, PickerActivity.class);
                            intent.putExtra("select_mode", 100);
                            intent.putExtra("max_select_count", 1);
                            startActivityForResult(intent, 900);
                        }
                        // The dialog is closed after either choice.
                        cameraDialog.dismiss();
                    }
                });
                cameraDialog.show();
                break;
            case R.id.m_invite_ll: //填写邀请码
                final InviteCodeDialog codeDialog = new InviteCodeDialog(this);
                codeDialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String choice) {
                        // choice holds the code typed into the invite dialog; the invite label
                        // updates only after the server accepts it.
                        ParamInfo paramInfo  = new ParamInfo();
                        paramInfo.invite_uid_code = choice;
                        paramInfo.type = "invite_uid_code";
                        requestModify(paramInfo);
                    }
                });
                codeDialog.show();
                break;
            case R.id.m_major_ll:
                intent.setClass(UserInfoActivity.this, ChooseMajorActivity.class);
                startActivity(intent);
                break;
            case R.id.m_bind_ll: //微信绑定
                // Authorization starts only when no unionid is known. requestUserInfo sets
                // Api.unionid when the server reports a binding, so on an already bound account
                // the tap does nothing.
                if (Utils.isEmpty(Api.unionid)) {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.m_out_login_ll: //退出登录
                requestOutLogin();
                break;
        }
    }


    UMShareAPI mShareAPI;
    /**
     * WEIXIN authorization callbacks; only completion and error do anything.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {//授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The openid and unionid from the authorization result map go to the bind request,
            // together with the loaded mobile.
            requestWxBind(data.get("openid"), data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(UserInfoActivity.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Highlights one of three segment buttons. For sex 1, the middle button gets a theme_color
     * background and white text, while the left and right ones get their unselected drawables and
     * theme_color text. A value outside 0 to 2 leaves all three unselected.
     */
    private void showSex(int sex) {
        mHideSexTv.setBackgroundResource(sex == 0 ? R.drawable.bg_choice_sex_left : R.drawable.bg_unchoice_sex_left);
        mHideSexTv.setTextColor(ContextCompat.getColor(this, sex == 0 ? R.color.white : R.color.theme_color));
        mBoyTv.setBackgroundResource(sex == 1 ? R.color.theme_color : R.drawable.bg_sex_center);
        mBoyTv.setTextColor(ContextCompat.getColor(this, sex == 1 ? R.color.white : R.color.theme_color));
        mGirlTv.setBackgroundResource(sex == 2 ? R.drawable.bg_choice_sex_right : R.drawable.bg_unchoice_sex_right);
        mGirlTv.setTextColor(ContextCompat.getColor(this, sex == 2 ? R.color.white : R.color.theme_color));
    }

    /**
     * Picker result; only its first entry is used.
     */
    ArrayList<Media> select;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (data != null) {
                // Only the first selected Media is used, and its path decides the branch below.
                select = data.getParcelableArrayListExtra("select_result");
                if (select.size() > 0) {
                    cutImage = new File(select.get(0).path);
                    // The extension checks are case-sensitive: "a.png" takes the png branch,
                    // "b.jpeg" the jpg branch, and "c.JPG" or "d.gif" fall through to webp.
                    if (select.get(0).path.endsWith("png")) {
                        customCompressImage(cutImage, "png");
                    } else if (select.get(0).path.endsWith("jpg") || select.get(0).path.endsWith("jpeg")) {
                        customCompressImage(cutImage, "jpg");
                    } else {
                        customCompressImage(cutImage, "webp");
                    }
                }
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            cutImage = new File(FILE_PATH + "temp.png");
            // Compresses temp.png into camare.png, which then becomes the avatar file: it is shown
            // in the circle-cropped head view right away and uploaded.
            Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "camare.png");

            compressedImage = new File(FILE_PATH + "camare.png");
            // baseEncode is filled before requestUpload reads it.
            baseEncode = Utils.getBase64Str(FILE_PATH + "camare.png", compressedImage);
            GlideLoader.init(this).applyDefault("circle").load(compressedImage).into(mHeadIv);
            requestUpload();
        }
    }

    /**
     * Last region picked in the city dialog, read by requestModify's success handler for type
     * "city".
     */
    String province_id;
    String city_id;
    String area_id;
    String province_name;
    String city_name;
    String area_name;

    /**
     * Compressor limits the image to at most 640 wide and 480 high, at quality 75, encoded as JPEG
     * and written into FILE_PATH. The result is base64-encoded, shown and uploaded. Any exception
     * on the way shows a toast and skips the upload.
     */
    public void customCompressImage(File file, String format) {
        try {
            compressedImage = new id.zelory.compressor.Compressor(this)
                    .setMaxWidth(640)//图片压缩最大宽
                    .setMaxHeight(480)//图片压缩最大高
                    .setQuality(75)//图片质量 0-100 数值越大清晰度越大
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FILE_PATH)  //压缩之后文件存放路径
                    .compressToFile(file);

            baseEncode = Utils.getBase64Str(file.getPath(), compressedImage);
            GlideLoader.init(this).applyDefault("circle").load(compressedImage).into(mHeadIv);
            requestUpload();
        } catch (Exception e) {
            ToastUtil.show(this, "图片错误");
            e.printStackTrace();
        }
    }

    private void requestUserInfo() {
        // Utils.getParamInfo adds the common request parameters to the empty ParamInfo.
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUserData(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data info = (Data) data.data;
                GlideLoader.init(UserInfoActivity.this).applyDefault("circle").load(info.face).into(mHeadIv);
                mNicknameTv.setText(info.username);
                // An empty sex is stored as "0" in info before caching, so later reads of the
                // cache see "hidden".
                if (Utils.isEmpty(info.sex)) {
                    info.sex = "0";
                    showSex(0);
                } else {
                    showSex(Integer.parseInt(info.sex));
                }
                // The region is shown only when city_name is present, with the three names joined
                // without separators, e.g. X, Y, Z shows "XYZ".
                if (!Utils.isEmpty(info.city_name)) {
                    mAreaTv.setText(info.province_name + info.city_name + info.area_name);
                }

                // An empty type or "0" gives the first label; any other value gives the second.
                if (Utils.isEmpty(info.type)) {
                    mIdentyTv.setText("学生");
                } else {
                    if (info.type.equals("0")) {
                        mIdentyTv.setText("学生");
                    } else {
                        mIdentyTv.setText("在编");
                    }
                }

                // Verify states: 0 unverified, where the row stays clickable; 1 verified, 2
                // submitted and 3 rejected all disable the row. Any other value leaves the text
                // and clickability unchanged.
                if (info.verify.equals("0")) {
                    mStatusTv.setText("未认证");
                    mIdentyLl.setClickable(true);
                } else if (info.verify.equals("1")) {
                    mStatusTv.setText("已认证");
                    mIdentyLl.setClickable(false);
                } else if (info.verify.equals("2")) {
                    mStatusTv.setText("已提交");
                    mIdentyLl.setClickable(false);
                } else if (info.verify.equals("3")) {
                    mStatusTv.setText("拒绝认证");
                    mIdentyLl.setClickable(false);
                }
                // Kept for requestWxBind.
                mobile = info.mobile;
                mMobileTv.setText(info.mobile);
                // The global ids change only when the server returns a unionid, so a missing one
                // leaves the earlier global values in place.
                if (!Utils.isEmpty(info.unionid)) {
                    Api.unionid = info.unionid;
                    Api.openid = info.openid;
                    mBindTv.setText("已绑定");
                }
                if (!Utils.isEmpty(info.password)) {
                    mPasswordTv.setText("修改");
                }
                if (!Utils.isEmpty(info.college_name)) {
                    mMajorTv.setText(info.college_name + "-" + info.major_name);
                }
                if (!Utils.isEmpty(info.invite_code)) {
                    mInviteCodeTv.setText(info.invite_code);
                }
                // Cached last, after the sex default is applied; the other handlers in this
                // activity read the record back under this key.
                Utils.saveUserInfo(UserInfoActivity.this, info);
            }

            @Override
            public void onDefeat(String errCode, String msg) {
                // onDefeat shows the server message, while onFailure does nothing.
                ToastUtil.show(UserInfoActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Sends a single change tagged by param.type, and on success merges it into the cached record.
     * param is final so the callback can read it.
     */
    private void requestModify(final ParamInfo param) {
        ParamInfo paramInfo = Utils.getParamInfo(param);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestModify(paramInfo), new HttpRequestCallback() {

            @Override
            public void onSuccess(ResponseBean data) {
                UserInfo info = (UserInfo) SPUtils.get(UserInfoActivity.this, "userinfo", null);
                // For "city", the values come from the activity's region fields, not from param.
                if (param.type.equals("city")) {
                    info.province_id = province_id;
                    info.province_name = province_name;
                    info.city_id = city_id;
                    info.city_name = city_name;
                    info.area_id = area_id;
                    info.area_name = area_name;
                } else if (param.type.equals("sex")) {
                    info.sex = param.sex;
                    // The sex buttons are redrawn only after the server accepts.
                    showSex(Integer.parseInt(param.sex));
                } else if (param.type.equals("invite_uid_code")) {
                    info.invite_uid_code = param.invite_uid_code;
                    mInviteCodeTv.setText(param.invite_uid_code);
                } else if (param.type.equals("face")) {
                    // For "face", requestUpload's success has already stored the uploaded img as
                    // the cached face. That value is pushed to the Tencent IM profile under
                    // Tag_Profile_IM_Image. Both IM callbacks are empty, so the IM outcome is not
                    // reported.
                    if (!Utils.isEmpty(info.face)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("Tag_Profile_IM_Image", info.face);
                        TIMFriendshipManager.getInstance().modifySelfProfile(hashMap, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }
                }
                isChange = true;
                // The whole record read at the top of onSuccess is written back, keeping fields
                // set by other screens.
                SPUtils.put(UserInfoActivity.this, "userinfo", info);
            }

            @Override
            public void onDefeat(String errCode, String msg) {
                ToastUtil.show(UserInfoActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Combines the authorization ids with the mobile from the last profile load.
     */
    private void requestWxBind(String openid, String unionid) {
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.openid = openid;
        paramInfo1.unionid = unionid;
        paramInfo1.mobile = mobile;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestWxBind(paramInfo), new HttpRequestCallback() {

            @Override
            public void onSuccess(ResponseBean data) {
                // Only the label changes here. Api.unionid is not updated, so until the next
                // requestUserInfo another tap starts authorization again.
                mBindTv.setText("已绑定");
            }

            @Override
            public void onDefeat(String errCode, String msg) {
                ToastUtil.show(UserInfoActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    /**
     * On success, clears the cached profile and token, nulls Api.token, tells subscribers through
     * a "userinfo" refresh, hides the row and finishes; onDestroy then posts another "userinfo"
     * refresh.
     */
    private void requestOutLogin() {
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestOutLogin(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data info = (Data) data.data;
                SPUtils.remove(UserInfoActivity.this, "userinfo");
                SPUtils.remove(UserInfoActivity.this, "token");
                mOutLoginLl.setVisibility(View.GONE);
                Api.token = null;
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                finish();
            }

            @Override
            public void onDefeat(String errCode, String msg) {
                ToastUtil.show(UserInfoActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Uploads baseEncode. The response's img is stored as the cached face, and its photo is sent
     * as the face in a follow-up requestModify, so the two requests always run in that order.
     */
    private void requestUpload() {
        ParamInfo paramInfo1 = new ParamInfo();
        paramInfo1.file = baseEncode;
        ParamInfo paramInfo = Utils.getParamInfo(paramInfo1);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUpLoadImage(paramInfo), new HttpRequestCallback() {

            @Override
            public void onSuccess(ResponseBean data) {
                Data info = (Data) data.data;
                UserInfo userInfo = (UserInfo) SPUtils.get(UserInfoActivity.this, "userinfo", null);
                userInfo.face = info.img;
                SPUtils.put(UserInfoActivity.this, "userinfo", userInfo);
                ParamInfo faceParam = new ParamInfo();
                faceParam.face = info.photo;
                faceParam.type = "face";
                requestModify(faceParam);
            }

            @Override
            public void onDefeat(String errCode, String msg) {
                ToastUtil.show(UserInfoActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted before unregistering. This instance's onRefresh ignores the
        // "userinfo" type anyway, so the event serves other subscribers.
        RxBus.get().post("refresh", new RefreshEvent("userinfo"));
        RxBus.get().unregister(this);
    }
}
