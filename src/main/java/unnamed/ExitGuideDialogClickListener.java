/*
 * Forwards clicks handled through ViewClickAction to ActExitGuideDialog.onViewClicked, passing the
 * clicked view unchanged so the dialog can branch on which one was tapped.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog_ViewBinding;

public class ExitGuideDialogClickListener extends ViewClickAction {

  public final ActExitGuideDialog_ViewBinding binding;
  public final ActExitGuideDialog dialog;

  public ExitGuideDialogClickListener(ActExitGuideDialog_ViewBinding binding, ActExitGuideDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
