/*
 * Handles the reply to a doubling request: success toasts the amount from the response's reward
 * and failure toasts the server message; the fragment is stored but not read here.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;

/**
 * A floating coin doubled: the coins paid once more are shown.
 */
public class FloatCoinDoubleCallback extends DataCallback<CoinResponse> {
    public final PunchFragment fragment;

    public FloatCoinDoubleCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse data) {
        ToastUtil.show("翻倍成功，获得 " + data.data.reward.amount + " 金币");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
