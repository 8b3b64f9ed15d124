/*
 * Builds and attaches a Baidu ad view for its BaiduAdHolder. It reports the material type to the
 * holder's listener, creates the view, applies the settings, adds the view to the container,
 * registers an AdViewCallback and finally passes in the ad instance.
 */
package unnamed;

import android.widget.RelativeLayout;

public class BaiduAdLoadTask implements Runnable {
    public final BaiduAdHolder owner;

    public BaiduAdLoadTask(BaiduAdHolder holder) {
        this.owner = holder;
    }

    public void run() {
        // The listener is optional; without it the view is still built and attached.
        if (BaiduAdHolder.getListener(this.owner) != null) {
            BaiduAdHolder.getListener(this.owner).onAdLoad(BaiduAdHolder.getAdInstance(this.owner).getMaterialType());
        }

        BaiduAdHolder.setAdView(this.owner, new com.baidu.mobads.h.b(BaiduAdHolder.getContext(this.owner)));
        BaiduAdHolder.getAdView(this.owner).a(BaiduAdHolder.getAdSettings(this.owner));
        // The view fills the container both ways.
        BaiduAdHolder.getContainer(this.owner).addView(BaiduAdHolder.getAdView(this.owner), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        BaiduAdHolder.getAdView(this.owner).a(new AdViewCallback(this));
        BaiduAdHolder.getAdView(this.owner).a(BaiduAdHolder.getAdInstance(this.owner));
    }
}
