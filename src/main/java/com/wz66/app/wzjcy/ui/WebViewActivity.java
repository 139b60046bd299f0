/*
 * Shows one web page full-screen under a title from the intent; startWebViewActivity packs the
 * title and URL into extras that onCreate reads back, so callers never handle the extra keys.
 */
package com.wz66.app.wzjcy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void startWebViewActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        final WebView webView = new WebView(this);
        // With a WebViewClient set, followed links load in this WebView; without one, WebView
        // hands navigation to another app, such as the browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
