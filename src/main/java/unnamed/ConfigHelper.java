package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.ad.MixViewAd;
import com.tornerel.ads.core.api.stream.AdapterAdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the ads a stream loads: one MixViewAd per load, so banner, native and feed line items can
 * all fill it. The ads are kept until reset, since their adapters are still handed out.
 */
public class ConfigHelper {
    public final List<MixViewAd> ads = new ArrayList<>();

    public synchronized Ad createAd(Context context, AdapterAdParams adParams) {
        MixViewAd ad = new MixViewAd(context, adParams.getAdUnitId());
        ads.add(ad);
        return ad;
    }

    /**
     * @return the ready adapter of the newest ad, or null.
     */
    public synchronized AdAdapter getReadyAdapter() {
        return ads.isEmpty() ? null : ads.get(ads.size() - 1).mLoader.getReadyAdapter();
    }

    public synchronized void reset() {
        for (MixViewAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }
}
