/*
 * Keeps one lazily created manager and hands out a native H5 ad view per placement, building a
 * view only when the placement does not hold one yet.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.BaiduNativeH5AdView;

public class BaiduNativeH5AdViewManager {

    public static BaiduNativeH5AdViewManager instance;

    /**
     * Synchronized on the class, so two first calls cannot both see null and build two managers.
     */
    public static synchronized BaiduNativeH5AdViewManager getInstance() {
        if (instance == null) {
            instance = new BaiduNativeH5AdViewManager();
        }
        return instance;
    }

    /**
     * The view is cached on the placement. Later calls return that view and ignore context and
     * backgroundResId.
     */
    public BaiduNativeH5AdView createAdView(Context context, CachedAdPlacement placement, int backgroundResId) {
        BaiduNativeH5AdView adView = placement.getAdView();
        // The link goes both ways: the new view is given the placement and the placement stores
        // the view.
        if (placement.getAdView() == null) {
            adView = new BaiduNativeH5AdView(context, backgroundResId);
            adView.setAdPlacement(placement);
            placement.setAdView(adView);
        }
        return adView;
    }
}
