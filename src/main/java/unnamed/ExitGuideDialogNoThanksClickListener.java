package unnamed;

import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog_ViewBinding;

/**
 * The exit guide dialog's click forwarder, bound to another view.
 */
public class ExitGuideDialogNoThanksClickListener extends ExitGuideDialogClickListener {

  public ExitGuideDialogNoThanksClickListener(ActExitGuideDialog_ViewBinding binding, ActExitGuideDialog dialog) {
    super(binding, dialog);
  }
}
