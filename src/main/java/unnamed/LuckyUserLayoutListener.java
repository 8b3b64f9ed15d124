/*
 * Waits for a layout pass of the lucky-user RecyclerView, then jumps it to the scroll position the
 * activity keeps.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;

/** Once the lucky-user strip is laid out, it starts at the kept position. */
public class LuckyUserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TurntableActivity activity;

    public LuckyUserLayoutListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that later layout passes do not keep snapping the list
        // back to the stored position.
        TurntableActivity.getLuckyUserRecyclerView(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TurntableActivity.getLuckyUserRecyclerView(activity).scrollToPosition(TurntableActivity.getScrollPosition(activity));
    }
}
