/*
 * Click action for the friend list's back button. It ignores which view was clicked and calls the
 * activity's onViewClicked.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.FriendListActivity;
import com.ixmerix.dati.money.billionaire.activity.FriendListActivity_ViewBinding;

/**
 * The friend list's back button: closes it.
 */
public class FriendListBackClickListener extends ViewClickAction {

  public final FriendListActivity_ViewBinding binding;
  public final FriendListActivity target;

  public FriendListBackClickListener(FriendListActivity_ViewBinding binding, FriendListActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
