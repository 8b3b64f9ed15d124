package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.ScratchView;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * The top layer is scratched off (the hand hint goes). Once both layers are, the matched cells
 * light up and the claim dialog opens.
 */
public class ScratchTopEraseListener implements ScratchView.EraseStatusListener {
    public final ScratchCardActivity activity;

    public ScratchTopEraseListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(View view) {
        activity.topDone = true;
        activity.handIconIv.setVisibility(View.GONE);
        revealIfDone();
    }

    public final void revealIfDone() {
        if (activity.topDone && activity.bottomDone) {
            ScratchCardActivity.lightAdapterOf(activity).lightUp(activity.matchedIndexes);
            ScratchCardActivity.showClaimDialogFor(activity);
        }
    }
}
