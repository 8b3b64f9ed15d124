package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WithdrawActivity;

/**
 * The withdrawal condition check: the account may withdraw (WeChat bound) → the verification
 * screen; otherwise the server's message.
 */
public class WithdrawLoginListener extends DataCallback<AccountInfo> {

    public final WithdrawActivity activity;

    public WithdrawLoginListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        activity.goToWithdrawCheck(account == null ? 0 : account.coin);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
