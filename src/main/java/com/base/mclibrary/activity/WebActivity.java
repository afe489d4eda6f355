/*
 * Shows one web page under a title bar: the title and URL come from the launching intent's extras,
 * JavaScript is on, and the back button closes the activity.
 */
package com.base.mclibrary.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.mclibrary.R;
import com.base.mclibrary.basic.McBaseActivity;

/**
 * 网页: extras "url" (http or file:///android_asset/...) and optional "title".
 */
public class WebActivity extends McBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findView(R.id.tv_back).setOnClickListener(v -> finish());
        WebView webView = findView(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
