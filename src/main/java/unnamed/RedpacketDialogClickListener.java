package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog_ViewBinding;

/**
 * Sends every click to the dialog's viewClick. The binding is only stored, and doClick never reads
 * it.
 */
public class RedpacketDialogClickListener extends ViewClickAction{
    public final TurntableTurnRedpacketDialog_ViewBinding binding;
    public final TurntableTurnRedpacketDialog dialog;

    public RedpacketDialogClickListener(TurntableTurnRedpacketDialog_ViewBinding binding, TurntableTurnRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
