// Stand-in for the Alibaba feedback SDK's web-view holder (obfuscated name "d" in
// com.alibaba.sdk.android.feedback.windvane; not served by any registry): d is the page's web view,
// b the main-thread handler its tasks are posted to, and a() shows the page.
package com.alibaba.sdk.android.feedback.windvane;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class d {
    public XBHybridWebView d;
    public Handler b = new Handler(Looper.getMainLooper());

    public void a() {
        d.setVisibility(View.VISIBLE);
    }
}
