// Stand-in for the app maker's private baseutils module (not served by any registry): only the members the app calls.
package com.personal.baseutils.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BaseUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Shows drawableRes on imageView, tinted with the colour resource colorRes. */
    public static void setSVGColor(Context context, ImageView imageView, int drawableRes, int colorRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme()).mutate();
        drawable.setTint(context.getResources().getColor(colorRes, context.getTheme()));
        imageView.setImageDrawable(drawable);
    }
}
