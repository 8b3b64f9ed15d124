/*
 * Click action for the back view. It calls the onViewClicked overload with no argument, so the
 * clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.SettingActivity;
import com.ixmerix.dati.money.billionaire.activity.SettingActivity_ViewBinding;

/**
 * The settings screen's back button: closes it.
 */
public class SettingBackClickListener extends ViewClickAction {

  /**
   * Stored only; doClick reads just the target.
   */
  public final SettingActivity_ViewBinding binding;
  public final SettingActivity target;

  public SettingBackClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
