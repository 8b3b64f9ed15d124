/*
 * Callbacks for a splash ad being shown, dismissed, failing with a message, or clicked.
 */
package unnamed;

public interface BaiduSplashAdListener {
    void onAdPresent();
    void onAdDismissed();
    void onAdFailed(String error);
    void onAdClick();
}
