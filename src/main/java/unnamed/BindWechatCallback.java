package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;

/**
 * The account came back bound to WeChat: keep it and show the tab again (the invite code takes the
 * bind button's place).
 */
public class BindWechatCallback extends DataCallback<AccountInfo> {

    public final MineFragment fragment;

    public BindWechatCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        UserManager.setAccount(account);
        fragment.onFragmentResume();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
