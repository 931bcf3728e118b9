/*
 * Web page screen. initView() shows the "title" extra, enables JavaScript, and loads the "url"
 * extra only when it is non-empty. The system back key first walks back through the WebView's
 * history and closes the screen only when there is none. The toolbar back icon closes the screen
 * at once.
 */
package com.tellator.edu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.utils.Utils;

/** Web page screen: shows the "title" extra and loads the "url" extra (the agreement pages). */
public class H5Activity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int setLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        mTitleTv.setText(getIntent().getStringExtra("title"));
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webview.setWebViewClient(new WebViewClient());
        // With no url the WebView stays blank, but the title is still shown.
        if (!Utils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page inside the WebView while one exists. Only then does the
        // default handling close the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
