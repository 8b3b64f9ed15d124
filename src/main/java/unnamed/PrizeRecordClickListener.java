/*
 * Forwards clicks handled through ViewClickAction to TurntablePrizeRecordDialog.viewClick, not to
 * an onViewClicked method as the other listeners do, passing the clicked view unchanged.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog_ViewBinding;

public class PrizeRecordClickListener extends ViewClickAction {

  public final TurntablePrizeRecordDialog_ViewBinding binding;
  public final TurntablePrizeRecordDialog dialog;

  public PrizeRecordClickListener(TurntablePrizeRecordDialog_ViewBinding binding, TurntablePrizeRecordDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.viewClick(view);
  }
}
