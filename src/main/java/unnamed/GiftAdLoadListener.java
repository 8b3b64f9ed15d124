package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.GiftFLAdDialog;
import com.tornerel.ads.core.api.listener.AdError;

/**
 * The gift dialog's ad request: once loaded the ad goes in the dialog's container; either way the
 * loading spinner goes away.
 */
public class GiftAdLoadListener implements AdManager.AdInstance.LoadListener {

    public final GiftFLAdDialog dialog;

    public GiftAdLoadListener(GiftFLAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        if (!dialog.isShowing()) {
            return;
        }
        dialog.flLoadingPb.setVisibility(View.INVISIBLE);
        dialog.adRequest.show(dialog.flContainer);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        if (dialog.isShowing()) {
            dialog.flLoadingPb.setVisibility(View.INVISIBLE);
        }
    }
}
