/*
 * Full-screen popup that presents an audio course's details: a cover image, the teacher's avatar
 * and name, the title, and an HTML introduction in a WebView. The constructor inflates the layout
 * and wires the close icon. setData must be called next to fill the views from a Data bean. The
 * context passed in has to be an Activity, because the avatar loader casts it. The close icon is
 * the only view routed to onClick, which closes the popup.
 */
package com.tellator.edu.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellator.edu.R;
import com.tellator.edu.network.bean.Data;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.utils.BaseUtils;
import com.personal.baseutils.widget.CornerTransform;

public class AudioDetailDialog extends PopupWindow implements View.OnClickListener {

    Context context;
    TextView m_classname_tv;
    ImageView m_book_iv;
    ImageView m_close_iv;
    ImageView m_teacher_iv;
    TextView m_teacher_tv;

    WebView webview;

    Data data;
    public void setData(Data data) {
        this.data = data;
        // Cover options: cache on disk and in memory, no animation, and a rounded-corner transform
        // with a radius of 16 converted through dip2px.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate();

        CornerTransform transformation = new CornerTransform(context, BaseUtils.dip2px(context, 16));
        transformation.setExceptCorner(false, false, true, true);
        options.transform(transformation);
        Glide.with(context)
                .load(data.photo)
                .apply(options)
                .into(m_book_iv);

        // Throws ClassCastException unless the constructor's context is an Activity; "circle"
        // selects one of GlideLoader's presets.
        GlideLoader.init((Activity)context).applyDefault("circle").load(data.teacher_face).into(m_teacher_iv);
        m_teacher_tv.setText(data.teacher_name);
        m_classname_tv.setText(data.title);
        // A null base URL loads the intro HTML without an origin, so relative links or image paths
        // in it will not resolve.
        webview.loadDataWithBaseURL(null, data.intro, "text/html", "UTF-8", null);
    }

    public AudioDetailDialog(Context context) {
        super(context);
        this.context = context;
        View customerView = View.inflate(context, R.layout.dialog_audio_detail, null);
        m_classname_tv = (TextView) customerView.findViewById(R.id.m_classname_tv);
        m_book_iv = (ImageView) customerView.findViewById(R.id.m_book_iv);
        m_close_iv = (ImageView) customerView.findViewById(R.id.m_close_iv);
        m_teacher_iv = (ImageView) customerView.findViewById(R.id.m_teacher_iv);
        m_teacher_tv = (TextView) customerView.findViewById(R.id.m_teacher_tv);

        webview = (WebView) customerView.findViewById(R.id.webview);

        // Tints the close icon white before its click listener is attached.
        BaseUtils.setSVGColor(context, m_close_iv, R.drawable.icon_close, R.color.white);
        m_close_iv.setOnClickListener(this);

        setContentView(customerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike AreaDialog, this popup fills the window in both directions.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗内可点击
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
