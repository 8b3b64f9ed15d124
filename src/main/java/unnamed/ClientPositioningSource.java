/*
 * Gives fixed client-side ad positions to the positioning-source interface.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.stream.ClientPosition;

public class ClientPositioningSource implements PositioningSource {
    @NonNull
    public final Handler handler = new Handler();
    @NonNull
    public final ClientPosition position;

    public ClientPositioningSource(@NonNull ClientPosition position) {
        this.position = ClientPosition.clone(position);
    }

    @Override
    public void loadPositions(@NonNull String json, @NonNull PositioningSource.TaskCallback callback) {
        // The json argument is ignored. The callback is posted, so it always runs later on the
        // handler's thread and never inside this call.
        this.handler.post(new TaskCallbackRunnable(this, callback));
    }

    public static ClientPosition getPosition(ClientPositioningSource source) {
        return source.position;
    }
}
