// Stand-in for the Baidu ad SDK (its native ad placement, renamed into unnamed), which no registry
// serves: a placement keeps the view made for it.
package unnamed;

import com.baidu.mobads.BaiduNativeH5AdView;

public class CachedAdPlacement {
    public BaiduNativeH5AdView adView;

    public BaiduNativeH5AdView getAdView() {
        return adView;
    }

    public void setAdView(BaiduNativeH5AdView adView) {
        this.adView = adView;
    }
}
