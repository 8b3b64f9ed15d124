/*
 * Handles the account info fetched for the main screen: it reports user and device ids as an
 * analytics event, saves the user id, prompts for login when no phone is set, stores the account
 * and refreshes the punch fragment. A null result or an error only marks the activity as needing a
 * refresh.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.MainActivity;

import java.util.HashMap;

public class RewardCallback extends DataCallback<AccountInfo> {

    public final MainActivity activity;

    public RewardCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        if (accountInfo == null) {
            MainActivity.setNeedRefresh(this.activity, true);
            return;
        }
        // An exception in the reporting or login-tip steps is printed and swallowed, so the
        // account is still stored below.
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // source and user both carry the user id.
            hashMap.put("source", accountInfo.userId);
            hashMap.put("user", accountInfo.userId);
            hashMap.put("device", accountInfo.deviceId);
            Analytics.getInstance().onEvent("user_info_report", hashMap);
            LoginTipUtil.saveUserId(this.activity, accountInfo.userId);
            if (TextUtil.isEmpty(accountInfo.phone)) {
                LoginTipUtil.showLoginTip(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserManager.setAccount(accountInfo);
        // When the fragment does not exist, only the account is stored.
        if (MainActivity.getPunchFragment(this.activity) != null) {
            MainActivity.getPunchFragment(this.activity).refreshUserInfo();
        }
    }

    @Override
    public void onError(int code, String msg) {
        MainActivity.setNeedRefresh(this.activity, true);
    }
}
