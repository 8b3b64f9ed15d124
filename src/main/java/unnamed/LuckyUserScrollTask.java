/*
 * A runnable that reposts itself, each time advancing the activity's stored scroll position by one
 * and smoothly scrolling the lucky-user list there.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;

/** Moves the lucky-user strip on by one name every 2.2 s. */
public class LuckyUserScrollTask implements Runnable {
    public final TurntableActivity activity;

    public LuckyUserScrollTask(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView list = TurntableActivity.getLuckyUserRecyclerView(activity);
        // The value returned by setScrollPosition becomes the scroll target.
        int position = TurntableActivity.setScrollPosition(activity, TurntableActivity.getScrollPosition(activity) + 1);
        list.smoothScrollToPosition(position);
        // It is reposted on the list's queue every 2200 ms and keeps running until it is removed
        // from that queue.
        list.postDelayed(this, 2200);
    }
}
