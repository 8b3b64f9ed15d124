package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * The bottom layer (the symbol grid) is scratched off.
 */
public class ScratchBottomEraseListener extends ScratchTopEraseListener {

    public ScratchBottomEraseListener(ScratchCardActivity activity) {
        super(activity);
    }

    @Override
    public void onCompleted(View view) {
        activity.bottomDone = true;
        revealIfDone();
    }
}
