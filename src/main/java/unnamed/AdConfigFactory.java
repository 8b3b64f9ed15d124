package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.ad.config.AdSize;

/**
 * Settings of a view ad request: muted, as wide as the screen, height as the ad needs (0).
 */
public class AdConfigFactory {

    public static AdConfig create(Context context, String slotId) {
        AdConfig config = new AdConfig();
        config.setMuted(true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        config.setExpressAdSize(new AdSize((int) (metrics.widthPixels / metrics.density), 0));
        return config;
    }
}
