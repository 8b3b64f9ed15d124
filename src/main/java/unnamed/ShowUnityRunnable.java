package unnamed;

public class ShowUnityRunnable implements Runnable {
    public final MixViewAd2 ad;

    public ShowUnityRunnable(MixViewAd2 ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        MixViewAd2.attachAdView(ad);
        MixViewAd2.getUnityViewOf(ad).show();
    }
}
