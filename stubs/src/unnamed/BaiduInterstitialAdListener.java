// Stand-in for the Baidu ad SDK (its interstitial listener, renamed into unnamed), which no
// registry serves.
package unnamed;

public interface BaiduInterstitialAdListener {
    void onAdPresent();

    void onAdClick(BaiduInterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String errorMsg);

    void onAdReady();
}
