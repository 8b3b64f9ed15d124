/*
 * Sets the loader's Unity view to a position code, then runs ShowUnityRunnable directly, so
 * placing, attaching and showing all happen in one run.
 */
package unnamed;

public class ShowUnityAtPositionRunnable implements Runnable {
    public final MixViewAdLoader ad;
    public final int position;

    public ShowUnityAtPositionRunnable(MixViewAdLoader ad, int position) {
        this.ad = ad;
        this.position = position;
    }

    @Override
    public void run() {
        MixViewAdLoader.getUnityViewOf(ad).setPosition(position);
        new ShowUnityRunnable(ad).run();
    }
}
