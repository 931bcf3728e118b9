/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.FileNotFoundException;

/** A share; share() reports onStart, then onResult (onError for a missing image file) on the main thread. */
public class ShareAction {
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.WEIXIN;
    private UMImage mImage;
    private UMMin mMin;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        mMin = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Nothing is sent to WeChat here, where Umeng opens WeChat and reports its outcome: this stub
     * only posts onStart, then onResult (or onError for a missing image file), and with no
     * listener it does nothing at all.
     */
    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null) {
            return;
        }
        final boolean missing = mMin == null && mImage != null && mImage.getFile() != null && !mImage.getFile().isFile();
        final String path = missing ? mImage.getFile().getPath() : null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (missing) {
                    listener.onError(platform, new FileNotFoundException("图片不存在: " + path));
                } else {
                    listener.onResult(platform);
                }
            }
        });
    }
}
