/*
 * Positions an ad container over the activity's content view. The setters store a gravity
 * position, a size and an offset, and each one reapplies layout params once the container is
 * attached. show adds the container the first time and makes it visible, hide only sets GONE, and
 * destroy detaches it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.UnityAdPosition;
import com.tornerel.ads.core.api.utils.ViewUtil;

/**
 * Places an ad container over the activity's content at a position, size and offset.
 */
public class UnityView {
    public final Activity activity;
    public final FrameLayout container;
    /**
     * Defaults to bottom, full width, content height and no offset.
     */
    public int position = UnityAdPosition.BOTTOM;
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int offsetX;
    public int offsetY;

    public UnityView(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void setPosition(int position) {
        this.position = position;
        update();
    }

    public void setHeight(int height) {
        this.height = height;
        update();
    }

    public void setWidth(int width) {
        this.width = width;
        update();
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        update();
    }

    public void setPositionOffset(int position, int x, int y) {
        this.position = position;
        // Position is set directly, and setOffset's update then applies both changes with one
        // layout pass.
        setOffset(x, y);
    }

    public void show() {
        // Adding only when the container has no parent keeps repeated show calls from adding it
        // twice. After destroy it can be added again.
        if (container.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container, layoutParams());
        }
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void destroy() {
        ViewUtil.removeFromParent(container);
    }

    final void update() {
        // Before the first show the values are only stored, and show applies them.
        if (container.getParent() != null) {
            container.setLayoutParams(layoutParams());
        }
    }

    final FrameLayout.LayoutParams layoutParams() {
        // The gravity comes from UnityAdPosition. The offsets only go to the left and top margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, UnityAdPosition.getGravity(position));
        params.leftMargin = offsetX;
        params.topMargin = offsetY;
        return params;
    }
}
