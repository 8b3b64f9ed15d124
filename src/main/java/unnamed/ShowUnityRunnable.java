/*
 * Attaches the loader's ad view, then shows its Unity view; the three ShowUnityAt runnables all
 * end by running this one.
 */
package unnamed;

public class ShowUnityRunnable implements Runnable {
    public final MixViewAdLoader ad;

    public ShowUnityRunnable(MixViewAdLoader ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        MixViewAdLoader.attachAdView(ad);
        MixViewAdLoader.getUnityViewOf(ad).show();
    }
}
