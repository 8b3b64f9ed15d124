/*
 * Url-handling callback for VAST clicks. On success it tells VastEventTracker that the url was
 * handled, passing the video config looked up from the holder's owner. Failures are ignored.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.internal.creative.vast.VastActivity;

public class VastUrlListener implements UrlHandler.ResultActions {
    public final VastClickHandler holder;
    public VastUrlListener(VastClickHandler holder) {
        this.holder = holder;
    }

    @Override
    public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
        VastEventTracker.getInstance().notifyUrlHandled(VastActivity.getVastVideoConfig(holder.owner));
    }

    @Override
    public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) { }
}
