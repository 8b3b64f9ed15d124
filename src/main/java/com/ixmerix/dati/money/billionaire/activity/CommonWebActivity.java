/*
 * Shows one web page under a title bar. open packs the title and URL into intent extras under the
 * keys "title" and "url", and onCreate reads them back by those same keys, so both sides must
 * change together.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * A web page with a title bar: agreements and policies.
 */
public class CommonWebActivity extends _BaseActivity {

    /** requestCode -1 starts the page without asking for a result. */
    public static void open(Context context, String title, String url, int requestCode) {
        Intent intent = new Intent(context, CommonWebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        // Only an Activity can be asked for a result; any other context, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK and gets no result back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_layout);
        findViewById(R.id.nav_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
