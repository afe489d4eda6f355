/*
 * Shows a web page titled from the "title" extra; a "type" extra of "assets" loads the path from
 * WebViewPath, and any other type, including none, loads the "s_url" extra.
 */
package com.yl.frame.main.setting;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.yl.frame.R;
import com.yl.frame.app.BaseActivity;
import com.yl.frame.utils.WebViewPath;

/**
 * 网页：type "assets" 隐私政策，"protocol_share" 加载 s_url
 */
public class Activity_WebView extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Calling equals on the literal keeps a missing type extra from throwing and sends it to
        // the s_url branch.
        webView.loadUrl("assets".equals(intent.getStringExtra("type")) ? WebViewPath.getPath(this) : intent.getStringExtra("s_url"));
    }
}
