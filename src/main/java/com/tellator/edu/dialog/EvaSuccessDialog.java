/*
 * Shows a success notice with a title and a second line chosen by type. A check-in shows the
 * points earned, or an encouragement when there are no points; any other type shows thanks for a
 * review. Type and mark must be set before show(), because onCreate reads them once. Touching
 * outside does not close it; the confirm button dismisses it and then passes the same type to the
 * listener, if one is set.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.Utils;

/** 成功提示：打卡成功（显示获得的积分）或评价成功；关闭时回调 type */
public class EvaSuccessDialog extends Dialog {
    Context context;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_mark_tv)
    TextView mMarkTv;

    String type;
    String mark;
    OnCallBackListener onCallBackListener;

    public EvaSuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /** "sign" for a check-in, otherwise the reviewed item ("audio", "video", "order"). */
    public void setType(String type) {
        this.type = type;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eva_success);
        ButterKnife.bind(this);
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps are ignored, so the window stays until the button is used.
        setCanceledOnTouchOutside(false);

        if ("sign".equals(type)) {
            mTitleTv.setText("打卡成功");
            // An empty mark shows the encouragement; otherwise the points are appended, e.g. mark
            // "5" gives 积分+5.
            mMarkTv.setText(Utils.isEmpty(mark) ? "坚持就是胜利!" : "积分+" + mark);
        } else {
            mTitleTv.setText("评价成功");
            mMarkTv.setText("感谢您的评价!");
        }
    }

    @OnClick(R.id.m_sure_tv)
    public void onViewClicked() {
        dismiss();
        if (onCallBackListener != null) onCallBackListener.onChoice(type);
    }
}
