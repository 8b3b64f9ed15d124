/*
 * Relays a click, through doClick inherited from ViewClickAction, to the daily turntable
 * activity's viewClick, which is handed the clicked view.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity_ViewBinding;

/**
 * Forwards clicks bound by the view binding to the daily turntable's handler.
 */
public class GoClickListener extends ViewClickAction {

  /**
   * Held alongside the activity; doClick never reads it.
   */
  public final DailyTurntableActivity_ViewBinding binding;
  public final DailyTurntableActivity activity;

  public GoClickListener(DailyTurntableActivity_ViewBinding binding, DailyTurntableActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on as is, with nothing done before or after the call.
    activity.viewClick(view);
  }
}
