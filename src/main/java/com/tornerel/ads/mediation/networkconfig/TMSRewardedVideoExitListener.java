package com.tornerel.ads.mediation.networkconfig;

import android.app.Activity;

/**
 * Decides what the TMS video's close button does: leave at once, ask in the default exit dialog,
 * or ask in the app's own dialog.
 */
public interface TMSRewardedVideoExitListener {
    boolean showExitDialog();

    boolean useDefaultDialog();

    void showCustomExitDialog(Activity activity, TMSAppStatus appStatus, TMSAppAction appAction);
}
