/*
 * Runs a stored JavaScript snippet in a hybrid web view when a view is clicked, then records a
 * "biz_open_history" tracking event.
 */
package unnamed;

import android.view.View;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class JsClickListener implements View.OnClickListener {
    public final XBHybridWebView webView;
    public final String script;
    public JsClickListener(XBHybridWebView webView, String js) {
        this.webView = webView;
        this.script = js;
    }
    @Override
    public void onClick(View view) {
        // The "javascript:" prefix makes loadUrl run the snippet in the current page instead of
        // navigating.
        String funcJs = "javascript:" + script;
        webView.loadUrl(funcJs);
        UtTrackerWrapper.commitEvent("biz_open_history");
    }
}
