package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;

import java.util.Map;

/**
 * Sends the entered invite code to the server; once it binds the inviter, the entry is done
 * (state 2 hides it) and the tab claims the invite reward.
 */
public class InviteDialogListener implements InviteDialog.Listener {

    public final MineFragment fragment;

    public InviteDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(final InviteDialog dialog, String code) {
        Map<String, Object> p = ApiClient.params();
        p.put("invite_code", code);
        ApiClient.request(fragment, true, null, ApiUrls.of(ApiEndpoints.bindInvitationCodeUrl()), p, false, null, null,
                new DataCallback<String>() {
                    @Override
                    public void onSuccess(String inviter) {
                        SpHelper.putInt(SpKeys.key_friend_invite_state, 2);
                        dialog.dismiss();
                        fragment.showInputInviteCodeReward();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }
}
