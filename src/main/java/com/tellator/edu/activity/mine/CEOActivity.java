/*
 * Builds a contact poster screen. requestCEO fills a QR image, an account ID and an audio value
 * from the server. Independently, a Handler message sent 1.5 seconds after initView runs onSave,
 * which renders the layout view into a JPEG on external storage and into the gallery. Sharing
 * sends that saved file as an image to the WEIXIN platform, but only once onSave has set isSave;
 * before that the button shows a wait message. The copy button puts ceoWx on the clipboard. The
 * activity is also its own MediaPlayer listener, starting playback when prepared and releasing
 * NetMediaManager on completion.
 */
package com.tellator.edu.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.tellator.edu.utils.NetMediaManager;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * CEO交谈aty
 */
public class CEOActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_share_iv)
    ImageView mShareIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_qrcode_iv)
    ImageView mQrcodeIv;
    @BindView(R.id.m_wechat_tv)
    TextView mWechatTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * ceoWx and audio stay null until requestCEO succeeds. fileName is set by onSave.
     */
    String ceoWx, audio, fileName;
    /**
     * Set only after the poster file is written and inserted into the gallery, so while it is
     * true, fileName names a finished JPEG.
     */
    boolean isSave = false;

    /**
     * Message 1000 triggers onSave. Returning false lets the Handler's own handleMessage run
     * afterwards, and that method does nothing by default.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                onSave();
            }
            return false;
        }
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_ceo;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("CEO交谈");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setSVGColor(this, mShareIv, R.drawable.icon_share, R.color.white);
        // Schedules the poster capture for 1500 ms later, whether or not requestCEO has finished.
        handler.sendEmptyMessageDelayed(1000, 1500);
        requestCEO();
    }

    @OnClick({R.id.m_back_iv, R.id.m_share_iv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_voice_iv:
                if (!Utils.isEmpty(audio) && !audio.equals("0")) {
                    NetMediaManager.playSound(audio, this, this);
                }
                break;
            case R.id.m_share_iv:
                if (isSave) {
                    // The image is built from the saved file, not from the bitmap in memory, and
                    // the share target is fixed to WEIXIN.
                    UMImage image = new UMImage(this, new File(fileName));
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    com.tellator.edu.utils.ToastUtil.show(this, "请稍等，正在生成海报");
                }
                break;
            case R.id.m_copy_tv:
                copyContentToClipboard(ceoWx);
                break;
        }
    }

    /**
     * Only a finished share and a cancel give feedback; start and error are silent.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(CEOActivity.this, "成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            com.tellator.edu.utils.ToastUtil.show(CEOActivity.this, "取消");
        }
    };

    /**
     * Draws layout at its current measured size into an ARGB_8888 bitmap. A 1080x1920 layout, for
     * example, needs 1080*1920*4 = 8,294,400 bytes. The bitmap is written as a quality-100 JPEG
     * named after the current millisecond time, with its parent folder created first, and is then
     * also inserted into MediaStore. Any exception while writing or inserting shows a failure
     * toast and leaves isSave false. The bitmap is returned either way.
     */
    public Bitmap onSave() {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        fileName = Environment.getExternalStorageDirectory() + "/Boohee/" +
                System.currentTimeMillis() + ".jpg";
        File file = new File(fileName);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen", "screen");
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show(this, "海报生成失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "海报生成失败");
        }

        return bitmap;
    }

    /**
     * Replaces the clipboard's primary clip with text as plain text, then confirms with a toast.
     */
    public void copyContentToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context
                .CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        com.tellator.edu.utils.ToastUtil.show(this, "微信号已复制");
    }

    /**
     * Once playback finishes, NetMediaManager's player is released.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        NetMediaManager.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation completes.
        mp.start();
    }

    /**
     * 请求CEO信息
     */
    private void requestCEO() {
        // Sends an empty parameter set through Utils.getParamInfo. On success, ceo_img is loaded
        // into the QR view with GlideLoader defaults, ceo_wx is stored for copying and shown in
        // the label, and wxapp_audit is kept as the audio value. onDefeat shows the server's
        // message, and onFailure shows nothing.
        ParamInfo params = new ParamInfo();
        ParamInfo paramInfo = Utils.getParamInfo(params);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().
                getRequest().requestCEO(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                Data data = (Data) response.data;
                GlideLoader.init(CEOActivity.this).applyDefault().
                        load(data.ceo_img).into(mQrcodeIv);
                ceoWx = data.ceo_wx;
                mWechatTv.setText("微信号：" + ceoWx);
                audio = data.wxapp_audit;
            }

            @Override
            public void onDefeat(String errorCode, String responseMessage) {
                com.tellator.edu.utils.ToastUtil.show(CEOActivity.this, responseMessage);
            }

            @Override
            public void onFailure(String responseMessage) {

            }
        });
    }

}
