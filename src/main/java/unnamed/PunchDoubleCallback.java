package unnamed;

/**
 * A punch's coins doubled (from the page or the card list): the coins paid once more are shown.
 */
public class PunchDoubleCallback extends DataCallback<CoinResponse> {
    public final ApiClient.ApiListener host;

    public PunchDoubleCallback(ApiClient.ApiListener host) {
        this.host = host;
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
