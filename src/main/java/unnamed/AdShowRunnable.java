/*
 * Shows whatever ad the controller reports as ready, choosing the display path by the adapter's
 * kind. Interstitial adapters show themselves, with the activity when one was given. Native and
 * feed adapters first produce a view, using the activity and layout when present, and that view is
 * shown through MixFullAdActivity.showNative. Banner adapters hand their view to
 * MixFullAdActivity.showBanner. Each full-screen path passes the controller's context and ready
 * state along with a listener built from this runnable and the adapter's line item.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.ViewUtil;

import java.util.List;

public class AdShowRunnable implements Runnable {
    public final AdController manager;
    public final Activity activity;
    public final NativeAdLayout layout;

    public AdShowRunnable(AdController manager,
                                 Activity activity,
                                 NativeAdLayout layout) {
        this.manager = manager;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        // A null result means no adapter is ready, so the run ends without showing anything.
        final AdAdapter adapter = manager.getReadyAdapter();
        if (adapter == null) {
            return;
        }
        // The branches are tried in this order, so an adapter matching more than one type takes
        // the first matching branch.
        if (adapter instanceof AbstractInterstitialAd) {
            if (activity != null) {
                ((AbstractInterstitialAd) adapter).innerShow(activity);
            } else {
                ((AbstractInterstitialAd) adapter).innerShow();
            }
        } else if (adapter instanceof NativeAdapter || adapter instanceof BaseFeedAd) {
            // The view stays null if the feed list is null or empty or its first entry is null,
            // and that null still reaches removeFromParent and showNative below.
            View view = null;
            if (adapter instanceof NativeAdapter) {
                if (activity != null) {
                    if (layout != null) {
                        view = ((NativeAdapter) adapter).innerGetAdView(activity, layout);
                    } else {
                        view = ((NativeAdapter) adapter).innerGetAdView(activity);
                    }
                } else {
                    if (layout != null) {
                        view = ((NativeAdapter) adapter).innerGetAdView(layout);
                    } else {
                        view = ((NativeAdapter) adapter).innerGetAdView();
                    }
                }
            } else {
                List<Feed> feedList = ((BaseFeedAd) adapter).innerGetFeedList();
                if (feedList != null && !feedList.isEmpty()) {
                    // Only the first feed in the list is displayed; any further entries are
                    // ignored here.
                    Feed feed = feedList.get(0);
                    if (feed != null) {
                        if (layout != null) {
                            view = feed.getView(layout);
                        } else {
                            view = feed.getView();
                        }
                    }
                }
            }
            // An Android View can have only one parent, so the view is detached before another
            // container adopts it.
            ViewUtil.removeFromParent(view);
            ILineItem lineItem = adapter.getLineItem();
            MixFullAdActivity.showNative(manager.mContext, view, lineItem,
                    AdController.readyOf(manager), new NativeShowListener(this, lineItem));
        } else if (adapter instanceof BannerAdapter) {
            View view = ((BannerAdapter) adapter).innerGetAdView();
            ViewUtil.removeFromParent(view);
            ILineItem lineItem = adapter.getLineItem();
            MixFullAdActivity.showBanner(manager.mContext, view, adapter.getLineItem(),
                    AdController.readyOf(manager), new MixFullShowListener(this, lineItem));
        }
    }
}
