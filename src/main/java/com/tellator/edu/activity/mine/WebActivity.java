/*
 * Shows a screen whose title and content come from the "title" and "url" intent extras, with a
 * white back arrow that closes it.
 */
package com.tellator.edu.activity.mine;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.utils.Utils;

public class WebActivity extends BaseActivity {


    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.webview)
    WebView webview;
    String url;
    String title;
    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        // getStringExtra returns null for a missing extra, so the title and content are null
        // unless the caller supplies them.
        title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);
        Utils.setSVGColor(WebActivity.this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(WebActivity.this, mRootCl);
        // loadData treats its first argument as the document itself, so the "url" extra is
        // rendered as HTML markup rather than navigated to.
        webview.loadData(url, "text/html", "UTF-8");
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }
}
