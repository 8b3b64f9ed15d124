// Stand-in for the Alibaba feedback SDK's base hybrid-page activity (obfuscated members; not served
// by any registry): c is its page, d the app key it was opened for, and a(page, data) hands pushed
// data to the page. The stand-in's page has no bridge, so a() does nothing.
package com.alibaba.sdk.android.feedback.xblink.activity;

import android.app.Activity;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class XBBaseHybridActivity extends Activity {
    public XBHybridWebView c;
    public String d;

    public void a(XBHybridWebView page, String data) {
    }
}
