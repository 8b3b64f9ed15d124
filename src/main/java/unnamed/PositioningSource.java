package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.stream.ClientPosition;

/**
 * Where the ads of a stream go: given by the app (ClientPositioningSource) or by the ad unit's config
 * (TaurusAdRequester). The result comes on the main thread.
 */
public interface PositioningSource {
    void loadPositions(@NonNull String adUnitId, @NonNull TaskCallback callback);

    interface TaskCallback {
        /**
         * @param position null when the ad unit gives no positions.
         */
        void onResult(ClientPosition position);
    }
}
