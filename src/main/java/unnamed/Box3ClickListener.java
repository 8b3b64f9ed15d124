package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * The turntable box dialog's click forwarder, bound to box 3.
 */
public class Box3ClickListener extends Box1ClickListener {

  public Box3ClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
    super(binding, dialog);
  }
}
