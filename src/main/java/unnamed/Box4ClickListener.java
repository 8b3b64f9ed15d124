package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * The turntable box dialog's click forwarder, bound to box 4.
 */
public class Box4ClickListener extends Box1ClickListener {

  public Box4ClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
    super(binding, dialog);
  }
}
