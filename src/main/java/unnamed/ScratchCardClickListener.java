/*
 * Forwards clicks handled through ViewClickAction to ScratchCardActivity.viewClick, passing the
 * clicked view unchanged so the activity can branch on which control was tapped.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity_ViewBinding;

public class ScratchCardClickListener extends ViewClickAction {

  public final ScratchCardActivity_ViewBinding binding;
  public final ScratchCardActivity activity;

  public ScratchCardClickListener(ScratchCardActivity_ViewBinding binding, ScratchCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewClick(view);
  }
}
