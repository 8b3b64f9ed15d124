package unnamed;

public class ShowUnityAtPositionOffsetRunnable implements Runnable {
    public final MixViewAd2 ad;
    public final int position;
    public final int x;
    public final int y;

    public ShowUnityAtPositionOffsetRunnable(MixViewAd2 ad, int position, int x, int y) {
        this.ad = ad;
        this.position = position;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        MixViewAd2.getUnityViewOf(ad).setPositionOffset(position, x, y);
        new ShowUnityRunnable(ad).run();
    }
}
