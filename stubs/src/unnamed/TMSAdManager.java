// Stand-in for the TMS SDK (its ad manager, renamed into unnamed), which no registry serves. Each
// request of an initialised manager gets one video ad of an app to download; the ad's links point
// at this machine. The display, click and app events it is told of are kept in order (the SDK
// would report them to its server).
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMSAdManager {
    public static final String AD_HOST = "http://localhost/tms/";
    public final List<String> events = new ArrayList<>();
    public boolean inited;

    public void init() {
        inited = true;
    }

    public Map<AdRequest, List<StyleAdEntity>> getMultPositionAdByList(List<AdRequest> requests, long timeOut) {
        Map<AdRequest, List<StyleAdEntity>> result = new HashMap<>();
        for (AdRequest request : inited ? requests : new ArrayList<AdRequest>()) {
            Bundle params = request.params;
            List<StyleAdEntity> ads = new ArrayList<>();
            if (params == null || params.getInt(AdRequest.ParamKey.AD_NUM.name(), 1) > 0) {
                String base = AD_HOST + request.positionId + "/";
                StyleAdEntity ad = new StyleAdEntity();
                ad.adType = StyleAdEntity.AdType.APP;
                ad.styleType = StyleAdEntity.StyleType.TITLE_AD;
                ad.title = "TMS " + request.positionId;
                ad.description = "Video ad of position " + request.positionId;
                ad.iconUrl = base + "icon.png";
                ad.videoUrl = base + "video.mp4";
                ad.clickUrl = base + "click";
                ad.packageName = "com.tms.ad" + request.positionId;
                ad.downloadKey = base + "app.apk";
                ads.add(ad);
            }
            result.put(request, ads);
        }
        return result;
    }

    final synchronized void event(String name, StyleAdEntity ad) {
        events.add(name + ":" + ad.title);
    }

    public void onAdDisplay(StyleAdEntity ad) {
        event("display", ad);
    }

    public void onAdClick(StyleAdEntity ad) {
        event("click", ad);
    }

    public void onAdAppDownloadStart(StyleAdEntity ad) {
        event("downloadStart", ad);
    }

    public void onAdAppDownloadSucceed(StyleAdEntity ad, String path) {
        event("downloadSucceed", ad);
    }

    public void onAdAppInstall(StyleAdEntity ad) {
        event("install", ad);
    }

    public void onAdAppActive(StyleAdEntity ad) {
        event("active", ad);
    }
}
