package unnamed;

import com.ixmerix.dati.money.billionaire.activity.MainActivity;

/**
 * The main screen's user-info reply: handled as the guest sign-in's (store the account, refresh).
 */
public class UserInfoCallback extends RewardCallback {

    public UserInfoCallback(MainActivity activity) {
        super(activity);
    }
}
