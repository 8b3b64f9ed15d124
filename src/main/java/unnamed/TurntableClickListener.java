/*
 * Forwards clicks handled through ViewClickAction to TurntableActivity.onViewClicked, passing the
 * clicked view unchanged so the activity can branch on which control was tapped.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity_ViewBinding;

public class TurntableClickListener extends ViewClickAction {

  public final TurntableActivity_ViewBinding binding;
  public final TurntableActivity activity;

  public TurntableClickListener(TurntableActivity_ViewBinding binding, TurntableActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
