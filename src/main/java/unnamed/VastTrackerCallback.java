/*
 * Request callback for one tracking URL. Success is only logged. A failure with an error code of
 * 500 or above, or -1, adds the URL to TrackRetryStore.
 */
package unnamed;

import android.content.Context;

import com.nath.ads.NathAds;

public final class VastTrackerCallback implements UrlRequester.Callback {
    public final Context context;
    public final String url;

    public VastTrackerCallback(Context context, String url){
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onFail(int errorCode) {
        LogHelper.debug("VastTrackerHelper", "the error code is " + errorCode);
        // Example: 503 or -1 stores the URL, while 404 is only logged. When no context was given,
        // the SDK-wide context is used in its place.
        if((errorCode >= 500 || errorCode == -1) && context != null) {
            TrackRetryStore.getInstance(context).add(url);
        } else if((errorCode >= 500 || errorCode == -1) && context == null){
            TrackRetryStore.getInstance(NathAds.getContext()).add(url);
        }

    }

    @Override
    public final void onSuccess(String response) {
        LogHelper.debug("VastTrackerHelper", "send track url ok");
    }
}
