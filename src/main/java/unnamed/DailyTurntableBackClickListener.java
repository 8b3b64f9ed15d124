package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity_ViewBinding;

/**
 * The daily turntable's click forwarder, bound to its back button.
 */
public class DailyTurntableBackClickListener extends GoClickListener {

  public DailyTurntableBackClickListener(DailyTurntableActivity_ViewBinding binding, DailyTurntableActivity activity) {
    super(binding, activity);
  }
}
