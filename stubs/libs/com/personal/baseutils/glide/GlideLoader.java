// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.glide;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Fluent Glide wrapper: init(activity).applyDefault([shape]).load(urlOrFile).into(imageView). */
public class GlideLoader {
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    private final Activity mActivity;
    private RequestOptions mOptions = new RequestOptions();
    private Object mModel;

    private GlideLoader(Activity activity) {
        mActivity = activity;
    }

    public static GlideLoader init(Activity activity) {
        return new GlideLoader(activity);
    }

    public GlideLoader applyDefault() {
        return applyDefault("");
    }

    public GlideLoader applyDefault(String shape) {
        mOptions = new RequestOptions()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR));
        if ("circle".equals(shape)) {
            mOptions = mOptions.circleCrop();
        }
        return this;
    }

    public GlideLoader load(Object model) {
        mModel = model;
        return this;
    }

    public void into(ImageView imageView) {
        // Glide refuses a destroyed activity; a late network answer then simply shows nothing.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        Glide.with(mActivity).load(mModel).apply(mOptions).into(imageView);
    }
}
