// Stand-in for the Baidu ad SDK (a native ad with its producer's context and ad place, renamed
// into unnamed), which no registry serves.
package unnamed;

import android.content.Context;

public class NativeAdWrapper implements NativeAdData {
    public final NativeAdItem item;
    public final Context context;
    public final String adPlaceId;

    public NativeAdWrapper(NativeAdItem item, Context context, String adPlaceId) {
        this.item = item;
        this.context = context;
        this.adPlaceId = adPlaceId;
    }
}
