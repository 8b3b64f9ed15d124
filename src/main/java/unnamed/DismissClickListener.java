/*
 * Click listener that dismisses the given turntable exchange submit dialog each time the view it
 * is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableExchangeSubmitDialog;

public class DismissClickListener implements View.OnClickListener {
    public final TurntableExchangeSubmitDialog dialog;

    public DismissClickListener(TurntableExchangeSubmitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
