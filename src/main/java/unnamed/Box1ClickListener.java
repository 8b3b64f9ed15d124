/*
 * Relays a click on any bound view to the turntable box dialog's viewClick, which receives the
 * view itself and so can tell the boxes and close button apart; the subclasses differ only in
 * name.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * Forwards clicks bound by the view binding to the turntable box dialog's handler.
 */
public class Box1ClickListener extends ViewClickAction {

  public final DailyTurntableBoxCoinDialog_ViewBinding binding;
  public final DailyTurntableBoxCoinDialog dialog;

  public Box1ClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.viewClick(view);
  }
}
