package unnamed;

public class ShowUnityAtOffsetRunnable implements Runnable {
    public final MixViewAd2 ad;
    public final int x;
    public final int y;

    public ShowUnityAtOffsetRunnable(MixViewAd2 ad, int x, int y) {
        this.ad = ad;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        MixViewAd2.getUnityViewOf(ad).setOffset(x, y);
        new ShowUnityRunnable(ad).run();
    }
}
