/*
 * Back-button listener for WebViewActivity. It steps the WebView back through its history when it
 * can. It finishes the activity when there is no WebView or no page to go back to.
 */
package unnamed;

import android.view.View;

import com.nath.ads.core.webview.WebViewActivity;

public final class WebViewBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(WebViewActivity.getWebView(activity) == null || !WebViewActivity.getWebView(activity).canGoBack()) {
            this.activity.finish();
        } else {
            WebViewActivity.getWebView(activity).goBack();
        }

    }
}
