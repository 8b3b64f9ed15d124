/*
 * Click handler that runs a fixed script in the hybrid web view by loading it as a javascript:
 * URL.
 */
package unnamed;

import android.view.View;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class ScriptClickListener implements View.OnClickListener {

    public final XBHybridWebView webView;
    public final String script;


    public ScriptClickListener(XBHybridWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void onClick(View v) {

        // Plain prefixing: for example, a script of "a()" loads "javascript:a()".
        String url = "javascript:"+script;

        webView.loadUrl(url);
    }
}
