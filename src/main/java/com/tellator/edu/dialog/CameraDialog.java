/*
 * Dialog that offers two image sources and a cancel button, sized from the screen width. The two
 * source rows report to the shared OnCallBackListener with the strings "camera" and "take_photo".
 * Picking a source does not dismiss the dialog here; only the cancel row does.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.personal.baseutils.utils.BaseUtils;

public class CameraDialog extends Dialog {


    Context context;
    public CameraDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /**
     * Must be set before either source row is tapped, because onViewClicked calls it directly.
     */
    OnCallBackListener onCallBackListener;
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera);
        ButterKnife.bind(this);

        // The width is BaseUtils' screen width minus dip2px of 40, and the height follows the
        // content.
        getWindow().setLayout(BaseUtils.getScreenW(context)- BaseUtils.dip2px(context, 40),
                              ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @OnClick({R.id.m_camera_tv, R.id.m_cancle_tv, R.id.m_take_photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_camera_tv:
                onCallBackListener.onChoice("camera");
                break;
            case R.id.m_cancle_tv:
                dismiss();
                break;
            case R.id.m_take_photo_tv:
                onCallBackListener.onChoice("take_photo");
                break;
        }
    }
}
