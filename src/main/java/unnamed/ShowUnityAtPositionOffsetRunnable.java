/*
 * Places the loader's Unity view by a position code together with an (x, y) offset, then runs
 * ShowUnityRunnable on the same thread to attach and show the view already placed.
 */
package unnamed;

public class ShowUnityAtPositionOffsetRunnable implements Runnable {
    public final MixViewAdLoader ad;
    public final int position;
    public final int x;
    public final int y;

    public ShowUnityAtPositionOffsetRunnable(MixViewAdLoader ad, int position, int x, int y) {
        this.ad = ad;
        this.position = position;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        MixViewAdLoader.getUnityViewOf(ad).setPositionOffset(position, x, y);
        new ShowUnityRunnable(ad).run();
    }
}
