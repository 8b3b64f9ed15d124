/*
 * Hands a click on the about screen's back view to the target activity's onBackIvClicked from
 * doClick.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.AboutActivity;
import com.ixmerix.dati.money.billionaire.activity.AboutActivity_ViewBinding;

/**
 * The about screen's back button: closes it.
 */
public class AboutBackClickListener extends ViewClickAction {

  /**
   * Kept with the target but not read by doClick.
   */
  public final AboutActivity_ViewBinding binding;
  public final AboutActivity target;

  public AboutBackClickListener(AboutActivity_ViewBinding binding, AboutActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBackIvClicked();
  }
}
