package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.LogoutDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutDialog_ViewBinding;

/**
 * Both buttons of the first log-out confirmation; the dialog branches on the view's id.
 */
public class LogoutDialogClickListener extends ViewClickAction {

  public final LogoutDialog_ViewBinding binding;
  public final LogoutDialog target;

  public LogoutDialogClickListener(LogoutDialog_ViewBinding binding, LogoutDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
