/*
 * Runnable that loads a URL into the host WebActivity's WebView. The URL is a decoded prefix
 * followed by the activity's payload passed through its encoder.
 */
package unnamed;

import w.WebActivity;

public class UrlLoadTask implements Runnable{
    public final WebActivity host;
    public UrlLoadTask(WebActivity reference){
        host = reference;
    }

    @Override
    public void run() {
        WebActivity.getWebView(host).loadUrl(StringDecoder.decode("PjenPvQly3==")+ WebActivity.getEncoder(host).encode(WebActivity.getPayload(host)));
    }
}
