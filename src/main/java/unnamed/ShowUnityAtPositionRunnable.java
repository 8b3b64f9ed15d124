package unnamed;

public class ShowUnityAtPositionRunnable implements Runnable {
    public final MixViewAd2 ad;
    public final int position;

    public ShowUnityAtPositionRunnable(MixViewAd2 ad, int position) {
        this.ad = ad;
        this.position = position;
    }

    @Override
    public void run() {
        MixViewAd2.getUnityViewOf(ad).setPosition(position);
        new ShowUnityRunnable(ad).run();
    }
}
