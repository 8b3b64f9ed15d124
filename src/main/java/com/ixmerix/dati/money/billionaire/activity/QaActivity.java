/*
 * Shows a remote question-and-answer page in a WebView that the page's own script can close.
 * initView creates the WebView in code, sets it up, adds it to the bound container and exposes
 * this activity to JavaScript under the name android, so the page can call closePage. onDestroy
 * unbinds the views and then removes the WebView's child views and destroys it.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.R;

public class QaActivity extends _BaseActivity {

    public Unbinder unbinder;
    public RelativeLayout container;

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_layout);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The webView null check covers the case where initView never created it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @JavascriptInterface
    public void closePage() {
        QaActivity.this.finish();
    }

    public final void initView() {
        // The WebView is built with the application context from App, not with this activity.
        webView = new WebView(App.getAppContext());
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(true);
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // This second setCacheMode call replaces the earlier LOAD_CACHE_ELSE_NETWORK, so pages
        // load with LOAD_NO_CACHE.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode only exists from API 21, which is why the version is checked first.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        container.addView(webView);
        // The interface is added before loadUrl, so the android object is already there when the
        // page's scripts run.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl("https://www.qa-pages.example/remoteconf_files/qa.html");
    }

    /**
     * Closes the page for any view that calls it, whatever its id.
     */
    public void viewClick(View view) {
        finish();
    }
}
