/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final File mFile;

    public UMImage(Context context, File file) {
        mFile = file;
    }

    /**
     * The bitmap is dropped here, where Umeng shares it.
     */
    public UMImage(Context context, Bitmap bitmap) {
        mFile = null;
    }

    public File getFile() {
        return mFile;
    }
}
