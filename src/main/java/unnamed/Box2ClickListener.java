package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * The turntable box dialog's click forwarder, bound to box 2.
 */
public class Box2ClickListener extends Box1ClickListener {

  public Box2ClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
    super(binding, dialog);
  }
}
