/*
 * Sets the loader's Unity view to offset (x, y), then runs ShowUnityRunnable on the same thread,
 * which attaches the ad view and shows it.
 */
package unnamed;

public class ShowUnityAtOffsetRunnable implements Runnable {
    public final MixViewAdLoader ad;
    public final int x;
    public final int y;

    public ShowUnityAtOffsetRunnable(MixViewAdLoader ad, int x, int y) {
        this.ad = ad;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        MixViewAdLoader.getUnityViewOf(ad).setOffset(x, y);
        new ShowUnityRunnable(ad).run();
    }
}
