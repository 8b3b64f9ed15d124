/*
 * Click action bound to the invalid-invite dialog's goto button, passing each click to the
 * dialog's onGotoBtnClicked.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.InvalidInviteDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.InvalidInviteDialog_ViewBinding;

/**
 * The invite-status dialog's button: closes it.
 */
public class InvalidInviteGotoClickListener extends ViewClickAction {

  public final InvalidInviteDialog_ViewBinding binding;
  public final InvalidInviteDialog target;

  public InvalidInviteGotoClickListener(InvalidInviteDialog_ViewBinding binding, InvalidInviteDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The dialog decides what the click does; nothing else happens in this listener.
    target.onGotoBtnClicked();
  }
}
