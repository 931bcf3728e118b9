/*
 * Shows and submits the form for applying as an expert teacher or for changing an existing expert
 * profile. initView reads the launch extras. When from is "mine", the form starts blank. Otherwise
 * the form is filled from the passed ExpertInfo, and the tip and submit button follow its
 * expert_status. In both cases the level list is then fetched. A picked or captured photo is
 * compressed, Base64-encoded and uploaded straight away, and the upload response replaces picUrl.
 * The submit click builds the field-code string, checks the inputs in a fixed order, and sends
 * either an apply request or a change request depending on the origin and the status.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.CameraDialog;
import com.tellator.edu.dialog.ChooseDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnDownTimeListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.LevelInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.glide.GlideLoader;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VerifyTeacherActivity extends BaseActivity {


    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_level_tv)
    TextView mLevelTv;
    @BindView(R.id.m_xc_iv)
    ImageView mXcIv;
    @BindView(R.id.m_sl_iv)
    ImageView mSlIv;
    @BindView(R.id.m_ms_iv)
    ImageView mMsIv;
    @BindView(R.id.m_department_et)
    EditText mDepartmentEt;
    @BindView(R.id.m_intro_et)
    EditText mIntroEt;
    @BindView(R.id.m_nickname_et)
    EditText mNickNameEt;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_add_iv)
    ImageView mAddIv;
    @BindView(R.id.m_sure_tv)
    GradientView mSureTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_tip_ll)
    LinearLayout mTipLl;

    /**
     * Holds both the camera capture (temp.png) and the compressed output. The path is built from
     * the external storage root when the activity object is created.
     */
    String FILE_PATH = Environment.getExternalStorageDirectory() + "/tellator/cut/";
    private File cutImage;
    private File compressedImage;
    /**
     * Result list from the gallery picker. Only its first entry is used.
     */
    ArrayList<Media> select;
    String nickname;
    String intro;
    String department;
    /**
     * Id of the chosen level. It is set only by the level dialog, and submission is refused while
     * it is empty.
     */
    String levelId;
    /**
     * levels and levelsStr are filled together by requestExpertData, so one dialog position
     * indexes both the same way.
     */
    List<LevelInfo> levels;
    String[] levelsStr;

    /**
     * Comma-joined codes of the ticked fields, rebuilt on every submit. Codes 1, 2 and 3 stand for
     * isXc, isSl and isMs, in that order. For example, ticking only the last two gives "2,3".
     */
    String goods;

    String from;
    ExpertInfo expertInfo;
    /**
     * Selection flags for the three fields. Each row's click toggles its flag, and initView seeds
     * the flags from good_title.
     */
    boolean isXc;
    boolean isSl;
    boolean isMs;
    /**
     * Photo address sent on submit. It is either the existing photo, prefixed with Api.baseUrl
     * when it does not start with http, or the server's img value after a successful upload.
     */
    String picUrl;
    String type;
    /**
     * Base64 text of the latest compressed photo, which requestUpload sends.
     */
    String baseEncode;

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        expertInfo = (ExpertInfo) getIntent().getSerializableExtra("expert");
        mTitleTv.setText("我是真人");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        // Any from value other than "mine" means edit mode, and only that mode reads expertInfo.
        if (from.equals("mine")) {
            mTipLl.setVisibility(View.VISIBLE);
        } else {
            // Status "0" keeps the tip. Status "1" hides both the tip and the submit button, so
            // nothing can be sent. Status "2" hides the tip and relabels the submit button. Any
            // other value changes neither view.
            if (expertInfo.expert_status.equals("0")) {
                mTipLl.setVisibility(View.VISIBLE);
            } else if (expertInfo.expert_status.equals("1")) {
                mTipLl.setVisibility(View.GONE);
                mSureTv.setVisibility(View.GONE);
            } else if (expertInfo.expert_status.equals("2")) {
                mTipLl.setVisibility(View.GONE);
                mSureTv.setText("修改");
            }
            // Each field is matched by substring, so a title that names several fields ticks each
            // of them.
            if(expertInfo.good_title.contains("行测")){
                isXc=true;
                mXcIv.setImageResource(R.mipmap.icon_choose_level);
            }
            if(expertInfo.good_title.contains("申论")){
                isSl=true;
                mSlIv.setImageResource(R.mipmap.icon_choose_level);
            }
            if(expertInfo.good_title.contains("面试")){
                isMs=true;
                mMsIv.setImageResource(R.mipmap.icon_choose_level);
            }
            mDepartmentEt.setText(expertInfo.part);
            mIntroEt.setText(expertInfo.intro);
            // A photo value that starts with http is used as it is. Anything else is treated as a
            // path relative to Api.baseUrl.
            if(expertInfo.photo.startsWith("http")){
                picUrl=expertInfo.photo;
            }else {
                picUrl=Api.baseUrl+expertInfo.photo;
            }
            GlideLoader.init(this).applyDefault().load(picUrl).into(mPicIv);
        }
        // Runs in both modes. In edit mode the response also fills mLevelTv with the title of the
        // level whose id equals expertInfo.level.
        requestExpertData();
    }


    /**
     * Sends an otherwise empty ParamInfo through Utils.getParamInfo. On success it copies the
     * returned levels into levels and their titles into levelsStr for the level dialog.
     */
    private void requestExpertData() {
        ParamInfo data = new ParamInfo();
        ParamInfo paramInfo = Utils.getParamInfo(data);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestExpertData(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                levels = data.levels;
                // The array is sized from the response so that its indices line up with levels.
                // For example, three levels give a three-entry array.
                levelsStr = new String[levels.size()];
                for (int i = 0; i < levels.size(); i++) {
                    levelsStr[i] = levels.get(i).title;
                    if (expertInfo != null) {
                        if (levels.get(i).id.equals(expertInfo.level)) {
                            mLevelTv.setText(levels.get(i).title);
                        }
                    }
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(VerifyTeacherActivity.this, message);
            }

            // onFailure shows nothing, unlike onDefeat, which shows the returned message as a
            // toast.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_verify_teacher;
    }


    /**
     * One handler serves every clickable view and dispatches on the view id. The three field rows
     * each toggle their flag and swap the icon between the chosen and unchosen images.
     */
    @OnClick({R.id.m_xc_ll, R.id.m_ms_ll, R.id.m_pic_fl, R.id.m_sl_ll, R.id.m_sure_tv, R.id.m_level_tv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_xc_ll:
                if(isXc){
                    isXc=false;
                    mXcIv.setImageResource(R.mipmap.icon_unchoose_level);
                }else {
                    isXc=true;
                    mXcIv.setImageResource(R.mipmap.icon_choose_level);
                }
                break;
            case R.id.m_ms_ll:
                if(isMs){
                    isMs=false;
                    mMsIv.setImageResource(R.mipmap.icon_unchoose_level);
                }else {
                    isMs=true;
                    mMsIv.setImageResource(R.mipmap.icon_choose_level);
                }
                break;
            case R.id.m_pic_fl: {
                final CameraDialog cameraDialog = new CameraDialog(this);
                cameraDialog.setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void onChoice(String type) {
                        // The dialog reports "camera" for capture. Any other choice opens the
                        // gallery picker instead.
                        if (type.equals("camera")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes to a fixed file, so each capture overwrites the
                            // previous one. Request code 1000 is handled in onActivityResult.
                            File file = new File(FILE_PATH + "temp.png");
                            Uri uri;
                            // From Android N on, file URIs passed to another app are rejected, so
                            // a FileProvider content URI under the cameraprovider authority is
                            // used instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(getApplicationContext(),
                                        "com.tellator.edu.cameraprovider", file);//通过FileProvider创建一个content类型的Uri
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); //指定图片输出地址
                            startActivityForResult(intent, 1000);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(VerifyTeacherActivity.this, PickerActivity.class);
                            intent.putExtra("select_mode", 100);
                            // The picker is limited to one item and answers with request code 900.
                            int maxCount = 1;
                            intent.putExtra("max_select_count", maxCount);
                            startActivityForResult(intent, 900);
                        }
                        // The dialog is closed after either choice, once the chosen activity has
                        // been started.
                        cameraDialog.dismiss();
                    }
                });
                cameraDialog.show();
            }
            break;
            case R.id.m_sl_ll:
                if(isSl){
                    isSl=false;
                    mSlIv.setImageResource(R.mipmap.icon_unchoose_level);
                }else {
                    isSl=true;
                    mSlIv.setImageResource(R.mipmap.icon_choose_level);
                }
                break;
            case R.id.m_sure_tv:
                // Builds goods so that commas appear only between codes: the length check decides
                // whether a separator is needed. For example, isXc and isMs ticked, with isSl
                // unticked, gives "1,3".
                StringBuilder stringBuilder = new StringBuilder();
                if(isXc){
                    stringBuilder.append("1");
                }
                if(isSl){
                    if(stringBuilder.toString().length()>0){
                        stringBuilder.append(",2");
                    }else {
                        stringBuilder.append("2");
                    }
                }
                if(isMs){
                    if(stringBuilder.toString().length()>0){
                        stringBuilder.append(",3");
                    }else {
                        stringBuilder.append("3");
                    }
                }
                goods = stringBuilder.toString();
                department = mDepartmentEt.getText().toString();
                intro = mIntroEt.getText().toString();
                nickname = mNickNameEt.getText().toString();
                // The checks stop at the first empty value, in this order: level, fields, intro,
                // nickname, photo. Only one toast is shown. The department is not checked.
                if (Utils.isEmpty(levelId)) {
                    ToastUtil.show(VerifyTeacherActivity.this, "请选择级别");
                } else if (Utils.isEmpty(goods)) {
                    ToastUtil.show(VerifyTeacherActivity.this, "请选择擅长领域");
                } else if (Utils.isEmpty(intro)) {
                    ToastUtil.show(VerifyTeacherActivity.this, "请输入个人简介");
                } else if (Utils.isEmpty(nickname)) {
                    ToastUtil.show(VerifyTeacherActivity.this, "请输入昵称");
                } else if (Utils.isEmpty(picUrl)) {
                    ToastUtil.show(VerifyTeacherActivity.this, "请上传认证材料");
                } else {
                    // Only edit mode with status "2" sends a change request. A new application, or
                    // edit mode with any other status, sends an apply request.
                    if (from.equals("mine")) {
                        requestApplyExpert();
                    } else {
                        if (expertInfo.expert_status.equals("2")) {
                            requestChange();
                        } else {
                            requestApplyExpert();
                        }
                    }
                }
                break;
            case R.id.m_level_tv:
                // The level title list comes from levelsStr, and the chosen position indexes
                // levels, which shares its order, to get the id.
                final ChooseDialog chooseDialog = new ChooseDialog(this);
                chooseDialog.setInfos("选择等级", levelsStr);
                chooseDialog.setOnCallBackListener(new OnDownTimeListener() {
                    @Override
                    public void onChoice(String text, int position) {
                        levelId = levels.get(position).id;
                        mLevelTv.setText(text);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results are handled whenever data is present. A type string is picked from the
        // file extension: "png", "jpg" for jpg or jpeg, and "webp" for anything else.
        if (requestCode == 900) {
            if (data != null) {
                select = data.getParcelableArrayListExtra("select_result");
                if (select.size() > 0) {
                    cutImage = new File(select.get(0).path);
                    if (select.get(0).path.endsWith("png")) {
                        customCompressImage(cutImage, "png");
                    } else {
                        if (select.get(0).path.endsWith("jpg") ||
                                select.get(0).path.endsWith("jpeg")) {
                            customCompressImage(cutImage, "jpg");
                        } else {
                            customCompressImage(cutImage, "webp");
                        }
                    }
                }
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Camera path: the capture is recompressed into camare.png under FILE_PATH, and that
            // file is encoded, previewed and then uploaded.
            cutImage = new File(FILE_PATH + "temp.png");
            Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "camare" + ".png");
            compressedImage = new File(FILE_PATH + "camare" + ".png");
            baseEncode = Utils.getBase64Str(FILE_PATH + "camare" + ".png", compressedImage);
            GlideLoader.init(VerifyTeacherActivity.this).applyDefault("").load(compressedImage).into(mPicIv);
            requestUpload();
        }
    }


    /**
     * Scales the image to fit within 640x480 at JPEG quality 75 into FILE_PATH, then encodes and
     * previews the result and starts the upload. Any exception on the way shows a toast and
     * returns before the upload.
     */
    public void customCompressImage(File file, String type) {
        try {
            compressedImage = new Compressor(VerifyTeacherActivity.this)
                    .setMaxWidth(640) // 这里还可以设置图片的裁剪最大宽高，具体多大自行尝试
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FILE_PATH)
                    .compressToFile(file);
            baseEncode = Utils.getBase64Str(file.getPath(), compressedImage);
            GlideLoader.init(VerifyTeacherActivity.this).applyDefault().load(compressedImage).into(mPicIv);
            requestUpload();
        } catch (Exception e) {
            ToastUtil.show(VerifyTeacherActivity.this, "图片异常或已损坏，请重新选择!");
            e.printStackTrace();
        }

    }

    //修改专家信息
    private void requestChange() {
        // Sends the edited level, fields, department, intro and photo, but no nickname. On success
        // the screen closes without posting a refresh event.
        ParamInfo data = new ParamInfo();
        data.level = levelId;
        data.good = goods;
        data.part = department;
        data.intro = intro;
        data.photo = picUrl;
        ParamInfo paramInfo = Utils.getParamInfo(data);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestChangeExpert(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                finish();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(VerifyTeacherActivity.this, message);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    //专家申请
    private void requestApplyExpert() {
        // Unlike requestChange, this also sends the nickname, and on success it posts a userinfo
        // RefreshEvent under the "refresh" tag before closing.
        ParamInfo data = new ParamInfo();
        data.level = levelId;
        data.good = goods;
        data.part = department;
        data.intro = intro;
        data.nickname = nickname;
        data.photo = picUrl;
        ParamInfo paramInfo = Utils.getParamInfo(data);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestApplyExpert(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                finish();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(VerifyTeacherActivity.this, message);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


    //图片上传
    private void requestUpload() {
        // Uploads the Base64 photo. picUrl changes only when this succeeds, so a submit made
        // before the response arrives still sends the previous picUrl.
        ParamInfo data = new ParamInfo();
        data.file = baseEncode;
        ParamInfo paramInfo = Utils.getParamInfo(data);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUpLoadImage(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // This server-side address is what later apply or change requests send as the
                // photo.
                picUrl = data.img;
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(VerifyTeacherActivity.this, message);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
