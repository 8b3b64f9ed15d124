package unnamed;

import com.tornerel.ads.core.internal.creative.vast.VastActivity;

/**
 * Handles a click on a VAST player; its URL results go to a {@link VastUrlListener}.
 */
public class VastClickHandler {
    public final VastActivity owner;

    public VastClickHandler(VastActivity owner) {
        this.owner = owner;
    }
}
