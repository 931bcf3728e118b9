/*
 * Shows and submits identity-verification material for a user: front and back ID images, a student
 * or work card, optional extra card images and, for non-student users, a phone number. Tapping an
 * image frame opens a dialog that either starts the camera or opens a picker. The result comes
 * back through onActivityResult, where the image is compressed, Base64-encoded into baseEncode and
 * shown as a preview. requestUpload then sends baseEncode and saves the returned image reference
 * for the slot named by picType. The save button gathers those references into one ParamInfo and
 * submits it. When the status extra is "1" or "2", the screen first loads the data already on
 * record.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.PicAdapter;
import com.tellator.edu.dialog.CameraDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.widget.GridViewForScrollView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VerifyStatusActivity extends BaseActivity {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_qr_iv)
    ImageView mQrIv;
    @BindView(R.id.m_front_fl)
    FrameLayout mFrontFl;
    @BindView(R.id.m_mobile_ll)
    LinearLayout mMobileLl;
    @BindView(R.id.m_front_iv)
    ImageView mFrontIv;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_back_id_iv)
    ImageView mBackIdIv;
    @BindView(R.id.m_card_tv)
    TextView mCardTv;
    @BindView(R.id.m_card_iv)
    ImageView mCardIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;
    @BindView(R.id.m_clear_card_iv)
    ImageView mClearCardIv;
    @BindView(R.id.m_card_fl)
    FrameLayout mCardFl;
    @BindView(R.id.m_clear_front_iv)
    ImageView mClearFrontIv;
    @BindView(R.id.m_clear_back_iv)
    ImageView mClearBackIv;
    @BindView(R.id.m_back_fl)
    FrameLayout mBackFl;
    @BindView(R.id.m_save_tv)
    TextView mSaveTv;
    @BindView(R.id.m_verify_ll)
    LinearLayout mVerifyLl;

    /**
     * The camera writes temp.png here, and compressed copies are written to the same directory.
     */
    String FILE_PATH = Environment.getExternalStorageDirectory() + "/tellator/cut/";
    private File cutImage;
    /**
     * Holds the encoding of the most recently compressed image. requestUpload sends whatever this
     * holds when it is called.
     */
    String baseEncode;
    /**
     * Tracks the slot the next result belongs to: "front", "back", "card" or "muilt". These exact
     * strings are compared in several methods.
     */
    String picType;
    /**
     * Passed to the picker as max_select_count. It is 1 for the single-image slots and 3 for the
     * extra card images.
     */
    int count = 1;
    /**
     * Holds the last picker result. requestUpload compares its size with pics to tell when every
     * multi-image upload has returned.
     */
    ArrayList<Media> select;
    /**
     * Holds the image paths for the extra card grid as they are chosen or shot.
     */
    List<String> list = new ArrayList<>();
    private File compressedImage;
    String type;
    PicAdapter picAdapter;

    /**
     * These fields receive the photo values from upload responses and are sent as-is on save.
     */
    String frontPic, backPic, cardPic;
    /**
     * cards collects the photo value and pics the img value of each uploaded extra image. cards
     * goes into the submit request and pics feeds the grid.
     */
    List<String> pics = new ArrayList<>(), cards = new ArrayList<>();
    String status;
    String mobile;


    @Override
    protected void initView() {

        // Both extras must be present, because equals is called on type and status below.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        Utils.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        mTitleTv.setText("认证资料");



        Utils.setSVGColor(this, mClearFrontIv, R.drawable.icon_close, R.color.white);
        Utils.setSVGColor(this, mClearBackIv, R.drawable.icon_close, R.color.white);
        Utils.setSVGColor(this, mClearCardIv, R.drawable.icon_close, R.color.white);

        // For type "学生", the card label reads "学生证" and the phone row is hidden, since the save
        // branch for this type sends no phone.
        if (type.equals("学生")) {
            mCardTv.setText("学生证");
            mMobileLl.setVisibility(View.GONE);
        } else {
            mCardTv.setText("工作证");
        }


        requestQR();

        // Status "1" makes the ID images read-only: it hides their clear icons, makes their frames
        // unclickable, hides the save button, and only loads the stored data.
        if (status.equals("1")) {
            mClearFrontIv.setVisibility(View.GONE);
            mClearBackIv.setVisibility(View.GONE);
            mFrontFl.setClickable(false);
            mClearCardIv.setVisibility(View.GONE);
            mBackFl.setClickable(false);
            mSaveTv.setVisibility(View.GONE);

            requestVerifyData();
        } else if (status.equals("2")) {
            requestVerifyData();
        }


        picAdapter = new PicAdapter(this);
        // Adding an image from the grid switches to multi mode and lets the picker return up to
        // three images.
        picAdapter.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String choice) {
                picType = "muilt";
                count = 3;
                takePhoto(picType);
            }
        });

        mPicGv.setAdapter(picAdapter);


    }


    /**
     * Handles eight views in one method by switching on the clicked view's id.
     */
    @OnClick({R.id.m_back_iv, R.id.m_save_tv, R.id.m_clear_front_iv, R.id.m_front_fl, R.id.m_back_fl, R.id.m_clear_back_iv, R.id.m_card_fl, R.id.m_clear_card_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_front_fl:
                // picType and count are set before the dialog opens, because onActivityResult and
                // requestUpload read them later to decide where the image goes.
                picType = "front";
                count = 1;
                takePhoto(picType);
                break;
            case R.id.m_back_fl:
                picType = "back";
                count = 1;
                takePhoto(picType);
                break;
            case R.id.m_card_fl:
                picType = "card";
                count = 1;
                takePhoto(picType);
                break;
            case R.id.m_save_tv:

                // Builds the submission from the references saved by earlier uploads. A slot that
                // never uploaded stays null in the request.
                ParamInfo paramInfo = new ParamInfo();
                // Student submissions use type "0" with school_card. Other submissions use type
                // "1" with work_card plus the phone typed into mMobileEt.
                if (type.equals("学生")) {
                    paramInfo.type = "0";
                    paramInfo.id_card_front = frontPic;
                    paramInfo.id_card_back = backPic;
                    paramInfo.school_card = cardPic;
                    String cardImages = null;
                    // Joins the extra image references with commas. When cards is empty the loop
                    // never runs, so cards is sent as null.
                    if (cards.size() > 0) {
                        for (int i = 0; i < cards.size(); i++) {
                            cardImages = Utils.isEmpty(cardImages) ? cards.get(i) : cardImages + "," + cards.get(i);
                        }
                    }
                    paramInfo.cards = cardImages;
                } else {
                    mobile = mMobileEt.getText().toString();
                    paramInfo.type = "1";
                    paramInfo.id_card_front = frontPic;
                    paramInfo.id_card_back = backPic;
                    paramInfo.work_card = cardPic;
                    paramInfo.phone = mobile;

                    String cardImages = null;
                    if (cards.size() > 0) {
                        for (int i = 0; i < cards.size(); i++) {
                            cardImages = Utils.isEmpty(cardImages) ? cards.get(i) : cardImages + "," + cards.get(i);
                        }
                    }
                    paramInfo.cards = cardImages;

                }
                requestVerify(paramInfo);


                break;
            case R.id.m_clear_front_iv:
                // Hides the clear icon and blanks the preview.
                mClearFrontIv.setVisibility(View.GONE);
                mFrontIv.setImageResource(0);
                break;
            case R.id.m_clear_back_iv:
                mClearBackIv.setVisibility(View.GONE);
                mBackIdIv.setImageResource(0);
                break;
            case R.id.m_clear_card_iv:
                mClearCardIv.setVisibility(View.GONE);
                mCardIv.setImageResource(0);
                break;

        }
    }

    /**
     * Opens a two-way choice. "camera" starts image capture with request code 1000, and any other
     * choice opens the media picker with request code 900.
     */
    private void takePhoto(String picType) {
        CameraDialog cameraDialog = new CameraDialog(this);
        cameraDialog.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onChoice(String choice) {
                if (choice.equals("camera")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(FILE_PATH + "temp.png");
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.tellator.edu.cameraprovider", file);
                    else
                        uri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, 1000);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(VerifyStatusActivity.this, PickerActivity.class);
                    intent.putExtra("select_mode", 100);
                    intent.putExtra("max_select_count", count);
                    startActivityForResult(intent, 900);
                }
                // The dialog is dismissed after the next screen is launched, whichever choice was
                // made.
                cameraDialog.dismiss();
            }
        });
        cameraDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is handled whenever data is present; resultCode is not checked. A camera
        // result needs RESULT_OK.
        if (requestCode == 900) {
            if (data != null) {
                select = data.getParcelableArrayListExtra("select_result");
                // Multi mode starts over: the earlier references, grid entries and paths are
                // cleared before the new selection is processed.
                if (picType.equals("muilt")) {
                    cards.clear();
                    pics.clear();
                    list.clear();
                    for (int i = 0; i < select.size(); i++) {
                        list.add(select.get(i).path);
                        cutImage = new File(select.get(i).path);
                        // Each image is compressed and then uploaded at once, before the next one
                        // is compressed. Because baseEncode is shared, this order gives every
                        // request its own image.
                        customCompressImage(cutImage);
                        requestUpload();
                    }


                } else {
                    // Single-image slots use only the first picked item. customCompressImage
                    // uploads it.
                    if (select.size() > 0) {
                        cutImage = new File(select.get(0).path);
                        customCompressImage(cutImage);
                    }
                }

            }

        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Every camera shot for a single slot is compressed into the same camare.png,
            // replacing the previous shot's file.
            if (picType.equals("front")) {
                Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "camare.png");
                compressedImage = new File(FILE_PATH + "camare.png");
                baseEncode = Utils.getBase64Str(FILE_PATH + "camare.png", compressedImage);
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mFrontIv);
                mClearFrontIv.setVisibility(View.VISIBLE);
            } else if (picType.equals("back")) {
                Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "camare.png");
                compressedImage = new File(FILE_PATH + "camare.png");
                baseEncode = Utils.getBase64Str(FILE_PATH + "camare.png", compressedImage);
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mBackIdIv);
                mClearBackIv.setVisibility(View.VISIBLE);
            } else if (picType.equals("card")) {
                Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "camare.png");
                compressedImage = new File(FILE_PATH + "camare.png");
                baseEncode = Utils.getBase64Str(FILE_PATH + "camare.png", compressedImage);
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mCardIv);
                mClearCardIv.setVisibility(View.VISIBLE);
            } else if (picType.equals("muilt")) {

                // The file index is the current list size. With two paths already listed, the shot
                // is saved as muilt2.png, that path is added and the list grows to three.
                Utils.compressPicture(FILE_PATH + "temp.png", FILE_PATH + "muilt" + list.size() + ".png");
                compressedImage = new File(FILE_PATH + "muilt" + list.size() + ".png");
                baseEncode = Utils.getBase64Str(FILE_PATH + "muilt" + list.size() + ".png", compressedImage);
                list.add(FILE_PATH + "muilt" + list.size() + ".png");

                picAdapter.setItems(list);
                picAdapter.notifyDataSetChanged();
            }

            // Sends the encoding produced in whichever branch above ran.
            requestUpload();
        }

    }

    /**
     * Scales the image to fit within 640 by 480 and writes it as a JPEG at quality 75 into
     * FILE_PATH. It then encodes the result into baseEncode.
     */
    public void customCompressImage(File file) {

        try {
            compressedImage = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FILE_PATH)
                    .compressToFile(file);
            baseEncode = Utils.getBase64Str(file.getPath(), compressedImage);

            // Only the single-image slots are previewed and uploaded here. In multi mode
            // onActivityResult makes the upload call itself.
            if (picType.equals("front")) {
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mFrontIv);
                mClearFrontIv.setVisibility(View.VISIBLE);
                requestUpload();
            } else if (picType.equals("back")) {
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mBackIdIv);
                mClearBackIv.setVisibility(View.VISIBLE);
                requestUpload();
            } else if (picType.equals("card")) {
                GlideLoader.init(this).applyDefault().load(compressedImage).into(mCardIv);
                mClearCardIv.setVisibility(View.VISIBLE);
                requestUpload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the image URL given as shenhe_img and shows it in mQrIv.
     */
    private void requestQR() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCEO(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean model) {
                Data data = (Data) model.data;
                GlideLoader.init(VerifyStatusActivity.this).applyDefault().load(data.shenhe_img).into(mQrIv);
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(VerifyStatusActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    /**
     * On success shows a confirmation toast and closes the screen. On a rejected request shows the
     * server's message.
     */
    private void requestVerify(ParamInfo paramInfo) {
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestVerify(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean model) {
                ToastUtil.show(VerifyStatusActivity.this, "认证资料提交成功!");
                finish();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(VerifyStatusActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Fills the three image views and the grid from the verify record in the response, which is
     * read as Data2.
     */
    private void requestVerifyData() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest2(NetWorkManager.getInstance().getRequest().requestVerifyData(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean model) {
                Data2 data = (Data2) model.data;
                GlideLoader.init(VerifyStatusActivity.this).applyDefault().load(data.verify.id_card_front).into(mFrontIv);
                GlideLoader.init(VerifyStatusActivity.this).applyDefault().load(data.verify.id_card_back).into(mBackIdIv);
                GlideLoader.init(VerifyStatusActivity.this).applyDefault().load(data.verify.school_card).into(mCardIv);
                picAdapter.setItems(data.verify.cards);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(VerifyStatusActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Sends whatever baseEncode holds at call time. picType is read when the request is sent, and
     * that slot receives the response.
     */
    private void requestUpload() {
        // Captured now so the response still lands in the right slot. If the user shoots the front
        // and then taps the back frame before the reply arrives, the front reply still sets
        // frontPic.
        final String slot = picType;
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.file = baseEncode;
        paramInfo = Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUpLoadImage(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean model) {
                Data data = (Data) model.data;
                if (slot.equals("front")) {
                    frontPic = data.photo;
                } else if (slot.equals("back")) {
                    backPic = data.photo;
                } else if (slot.equals("card")) {
                    cardPic = data.photo;
                } else {
                    // Any slot other than the three single ones is treated as a multi-image
                    // upload.
                    cards.add(data.photo);
                    pics.add(data.img);
                    // The grid is refreshed once the number of returned images equals the number
                    // picked. With three picked, that happens on the third success.
                    if(select == null || pics.size()==select.size()){
                        picAdapter.setItems(pics);
                        picAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDefeat(String code, String msg) {
                ToastUtil.show(VerifyStatusActivity.this, msg);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_verify_status;
    }
}
