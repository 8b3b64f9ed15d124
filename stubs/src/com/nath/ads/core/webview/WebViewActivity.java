// Stand-in for the Nath ad SDK (com.nath.ads), which no registry serves: the screen that opens an
// ad's landing page (the intent's "url").
package com.nath.ads.core.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }
}
