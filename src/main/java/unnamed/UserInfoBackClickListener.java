/*
 * Bound click listener for the account screen's back view; butterknife's debouncing base calls
 * doClick, which hands the click to the activity's onViewClicked.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.UserInfoActivity;
import com.ixmerix.dati.money.billionaire.activity.UserInfoActivity_ViewBinding;

/**
 * The account screen's back button: closes it.
 */
public class UserInfoBackClickListener extends ViewClickAction {

  public final UserInfoActivity_ViewBinding binding;
  public final UserInfoActivity target;

  public UserInfoBackClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
