// Stand-in for the Alibaba feedback SDK's hybrid web view (not served by any registry): a plain
// WebView; it has no page bridge here, so fireEvent does nothing. getWvUIModel() gives the page it
// shows now.
package com.alibaba.sdk.android.feedback.xblink.webview;

import android.content.Context;
import android.webkit.WebView;

import unnamed.WvUIModel;

public class XBHybridWebView extends WebView {
    public XBHybridWebView(Context context) {
        super(context);
    }

    public void fireEvent(int event, String params) {
    }

    public WvUIModel getWvUIModel() {
        return new WvUIModel(getUrl());
    }
}
