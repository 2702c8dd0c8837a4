/*
 * Sets the title from an extra, turns on JavaScript and DOM storage, and loads the URL from extra
 * "url". The back control and the system back key both go through onBackPressed.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

/**
 * 网页：打开 extra "url"，标题取 extra "title"。返回键先在网页内后退，退到头才关闭。
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty URL loads nothing and leaves a blank page under the title.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
