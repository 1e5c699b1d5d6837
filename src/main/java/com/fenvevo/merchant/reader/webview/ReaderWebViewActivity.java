/*
 * Builds its WebView in code instead of from a layout and loads the one URL the caller put under
 * EXTRA_URL.
 */
package com.fenvevo.merchant.reader.webview;

import android.os.Bundle;
import android.webkit.WebView;

// Shows in a WebView the page whose URL the intent carries (e.g. the reader support page);
// Hilt's injection comes from the committed Hilt_ReaderWebViewActivity. Without a URL it closes.
public class ReaderWebViewActivity extends Hilt_ReaderWebViewActivity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Returning right after finish keeps the rest of onCreate from running on an activity that
        // is closing.
        if (url == null) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }
}
