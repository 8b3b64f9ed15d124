package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * The turntable box dialog's click forwarder, bound to box 6.
 */
public class Box6ClickListener extends Box1ClickListener {

  public Box6ClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
    super(binding, dialog);
  }
}
