// Stand-in for the Baidu ad SDK (its native ad requester, renamed into unnamed), which no registry
// serves: load answers at once with the request's count of items for the ad place, or with a
// LoadError when the ad place id is empty.
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.production.c.c;

import java.util.ArrayList;
import java.util.List;

public class NativeRequester {
    public interface RequestListener {
        void onNativeLoad(List<NativeAdItem> ads);

        void onNativeFail(LoadError error);
    }

    public final String adPlaceId;
    public final RequestListener listener;

    public NativeRequester(Context context, String adPlaceId, RequestListener listener, c producer) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load(NativeAdRequest request) {
        if (TextUtils.isEmpty(adPlaceId)) {
            listener.onNativeFail(new LoadError());
            return;
        }
        List<NativeAdItem> ads = new ArrayList<>();
        for (int i = 0; i < request.adCount; i++) {
            ads.add(new NativeAdItem(adPlaceId, i));
        }
        listener.onNativeLoad(ads);
    }
}
