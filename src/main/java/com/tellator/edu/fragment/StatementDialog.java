/*
 * Privacy consent dialog. onCreate sizes the window, wires the two buttons and fills a scrollable
 * text with the permissions notice. Two fixed character ranges in that text are colored and made
 * clickable, and they open the privacy policy and user agreement pages in H5Activity. Tapping
 * agree or cancel reports "1" or "0" to the listener set by setOnCallBackListener and closes the
 * dialog, so that listener has to be set before the dialog is shown.
 */
package com.tellator.edu.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.H5Activity;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.utils.Utils;

public class StatementDialog extends Dialog implements View.OnClickListener {
    TextView mContentTv;
    TextView mSureTv;
    TextView mCancleTv;

    OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener listener) {
        this.onCallBackListener = listener;
    }

    /**
     * Used for the click spans and for sizing. The spans are created in field initializers, which
     * run before the constructor assigns this field, but they read it only when tapped, after it
     * is set.
     */
    Context context;

    ClickableSpan privatyClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent4 = new Intent(context, H5Activity.class);
            intent4.putExtra("title", "隐私政策");
            intent4.putExtra("url", Api.privateUrl);
            context.startActivity(intent4);
        }
    };

    ClickableSpan userClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent4 = new Intent(context, H5Activity.class);
            intent4.putExtra("title", "用户协议");
            intent4.putExtra("url", Api.userUrl);
            context.startActivity(intent4);
        }
    };

    public StatementDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_statement);
        // Width is the screen width less 60dp, and height is three quarters of the screen height;
        // for example, a 1920-pixel-tall screen gives a 1440-pixel window.
        this.getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 60),
                Utils.getScreenH(context) * 3 / 4);
        mContentTv = (TextView) this.findViewById(R.id.m_content_tv);
        mSureTv = (TextView) this.findViewById(R.id.m_sure_tv);
        mCancleTv = (TextView) this.findViewById(R.id.m_cancle_tv);
        mSureTv.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);
        mContentTv.setMovementMethod(new ScrollingMovementMethod()); // 滑动
        mContentTv.setScrollbarFadingEnabled(true);

        String content = new String("感谢您使用" + context.getString(R.string.app_name) + "软件。\n"
                + "为了保证账号登录安全,我们会收集和使用下列相关信息:\n" + " 1.拍照-用于上传头像等突破及聊天。 \n"
                + "2.定位-用于获取用户位置，以用于筛选附近学友，记录学员分布等。\n"
                + "3.录音-用于学友聊天时语音功能的实现。\n"
                + "4.存储-用于保存海报，存储用户数据。\n"
                + "5.其它权限请查看隐私政策详情。\n" + "权限都会经过授权才会在对应服务中使用。\n"
                + " 我们将持续采取互联网行业通行的技术措施和数据安全保护措施,保护您的隐私和个人信息安全,我们会遵循隐私协议政策收集,使用信息,保证信息安全。\n"
                + " 您可通过阅读完整的《隐私政策》及《用户协议》了解详情。\n" + "如您已经充分阅读、理解并接受以上协议的内容,请您点击“同意”开始接受我们的服务");
        // 隐私政策 1（255->261） 用户协议 2(262->268)
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not
        // colored or clickable. The offsets are fixed, so any edit to the text before them shifts
        // which characters the spans cover.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 255, 255 + 6, 33);
        spannable.setSpan(privatyClick, 255, 255 + 6, 33);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 262, 262 + 6, 33);
        spannable.setSpan(userClick, 262, 262 + 6, 33);

        // Replaces the scrolling method set earlier; LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and the spans also receive taps.
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTv.setText(spannable);

    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss after notifying; a tap before setOnCallBackListener has been called
        // throws NullPointerException.
        switch (view.getId()) {
            case R.id.m_sure_tv:
                onCallBackListener.onChoice("1");
                dismiss();
                break;
            case R.id.m_cancle_tv:
                onCallBackListener.onChoice("0");
                dismiss();
                break;
        }
    }
}
