package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.LogoutSecondDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutSecondDialog_ViewBinding;

/**
 * Both buttons of the second log-out confirmation; the dialog branches on the view's id.
 */
public class LogoutSecondDialogClickListener extends ViewClickAction {

  public final LogoutSecondDialog_ViewBinding binding;
  public final LogoutSecondDialog target;

  public LogoutSecondDialogClickListener(LogoutSecondDialog_ViewBinding binding, LogoutSecondDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
