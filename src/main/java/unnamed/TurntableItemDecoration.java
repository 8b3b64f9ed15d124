/*
 * Gives each prize grid cell an equal margin converted from dp.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The gap round each cell of the prize grid (6 dp). */
public class TurntableItemDecoration extends RecyclerView.ItemDecoration {
    final int gap;

    public TurntableItemDecoration(Activity activity) {
        // Rounds dp to pixels; at density 2.75, 6 × 2.75 + 0.5 = 17 px.
        gap = (int) (6 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same gap on every side puts two gaps, 12 dp, between neighbouring cells.
        outRect.set(gap, gap, gap, gap);
    }
}
