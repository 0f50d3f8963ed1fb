/*
 * Sets the title bar and back button, then loads the page given by the caller's intent.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;

/**
 * A news article: the "url" extra in a WebView.
 */
public class NewsWebActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tool_title)).setText("新闻详情");
        findViewById(R.id.tool_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        // The caller must put a "url" extra; nothing here supplies a default.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
