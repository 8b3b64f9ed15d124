/*
 * One shared listener for several bound views. doClick passes the view on as it is, so the
 * activity can branch on its id.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.SettingActivity;
import com.ixmerix.dati.money.billionaire.activity.SettingActivity_ViewBinding;

/**
 * The settings rows: the activity branches on the clicked view's id.
 */
public class SettingActivityClickListener extends ViewClickAction {

  /**
   * Held but never read by doClick.
   */
  public final SettingActivity_ViewBinding binding;
  public final SettingActivity target;

  public SettingActivityClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
