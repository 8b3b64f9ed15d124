package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.TorneRelAds;

/**
 * Server positioning: the positions come from the slot's ad-unit config. The callback is passed on
 * inside ConfigRequestCallback.
 */
public class TaurusAdRequester implements PositioningSource {

	@Override
	public void loadPositions(@NonNull String slotId, @NonNull final PositioningSource.TaskCallback callback) {
		ConfigManager.getInstance().loadAdUnit(TorneRelAds.getDefault().getContext(),
				slotId, new ConfigRequestCallback(this, callback));
    }
}
