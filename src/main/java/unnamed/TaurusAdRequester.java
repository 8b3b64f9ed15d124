package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.TorneRelAds;

/**
 * Requests an ad by first fetching the slot's config. The callback is passed on inside
 * ConfigRequestCallback.
 */
public class TaurusAdRequester implements CallbackHolder {

	@Override
	public void requestAd(@NonNull String slotId, @NonNull final CallbackHolder.TaskCallback callback) {
		ConfigManager.getInstance().requestConfig(TorneRelAds.getDefault().getContext(),
				slotId, new ConfigRequestCallback(this, callback));
    }
}
