/*
 * Takes the client position from an ad-unit result, or null when no unit arrived. It posts the
 * call to the stream's callback onto the main looper, because ConfigManager runs its callback on
 * its worker thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.core.api.stream.ClientPosition;

/**
 * Hands the positions of the fetched ad unit to the stream's callback on the main thread.
 */
public class ConfigRequestCallback implements ConfigManager.AdUnitCallback {
    public final TaurusAdRequester owner;
    public final PositioningSource.TaskCallback callback;

    public ConfigRequestCallback(TaurusAdRequester owner, PositioningSource.TaskCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAdUnit(AdUnit adUnit) {
        // Read on the worker thread, so the posted runnable carries only the final value.
        final ClientPosition position = adUnit != null ? adUnit.clientPosition : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(position);
            }
        });
    }
}
