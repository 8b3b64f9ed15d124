// Stand-in for the Alibaba feedback SDK's feedback-page activity (obfuscated members; not served by
// any registry): q is its web view, which loads the page named by the "url" extra; v a panel that
// may lie over the page; a() gives the page's url, b() whether the page has history to go back to.
package com.alibaba.sdk.android.feedback.windvane;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class CustomHybirdActivity extends Activity {
    public WebView q;
    public Panel v = new Panel();

    public static class Panel {
        public boolean shown;

        public boolean a() {
            return shown;
        }

        public void b() {
            shown = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q = new WebView(this);
        setContentView(q);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            q.loadUrl(url);
        }
    }

    public static String a(CustomHybirdActivity activity) {
        return activity.q.getUrl();
    }

    public static boolean b(CustomHybirdActivity activity) {
        return activity.q.canGoBack();
    }
}
