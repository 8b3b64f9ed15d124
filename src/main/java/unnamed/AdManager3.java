package unnamed;

import android.content.Context;

import com.baidu.mobads.BaiduNativeH5AdView;

public class AdManager3 {

    public static AdManager3 instance;

    /**
     * The instance is created lazily, and the method is synchronized so only one instance is ever
     * made.
     */
    public static synchronized AdManager3 getInstance() {
        if (instance == null) {
            instance = new AdManager3();
        }
        return instance;
    }

    /**
     * The view is cached on the placement. Later calls return that view and ignore context and i.
     */
    public BaiduNativeH5AdView createAdView(Context context, CachedAdPlacement placement, int i) {
        BaiduNativeH5AdView adView = placement.getAdView();
        if (placement.getAdView() == null) {
            adView = new BaiduNativeH5AdView(context, i);
            adView.setAdPlacement(placement);
            placement.setAdView(adView);
        }
        return adView;
    }
}
