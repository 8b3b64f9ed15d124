package unnamed;

import web.WebPageActivity;

/**
 * Runnable that loads a URL into the host's web view, built from a fixed decoded prefix plus the
 * encoded payload.
 */
public class UrlLoadTask implements Runnable{
    public final WebPageActivity host;
    public UrlLoadTask(WebPageActivity reference){
        host = reference;
    }

    @Override
    public void run() {
        // The prefix is decoded on every run; the host's encoder and payload are read at run time,
        // not when the task is constructed.
        WebPageActivity.getWebView(host).loadUrl(StringDecoder.decode("PjenPvQly3==")+ WebPageActivity.getEncoder(host).encode(WebPageActivity.getPayload(host)));
    }
}
