// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: a request for the ads
// of one position; its Bundle holds the ParamKey values.
package unnamed;

import android.os.Bundle;

public class AdRequest {
    public enum ParamKey {
        AD_NUM, AD_CHANNEL_NO
    }

    public final int positionId;
    public final Bundle params;

    public AdRequest(int positionId, Bundle params) {
        this.positionId = positionId;
        this.params = params;
    }
}
