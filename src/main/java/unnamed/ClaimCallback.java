/*
 * Reports the result of a claim request as a toast: a fixed success text, or a failure text
 * followed by the message passed to onError.
 */
package unnamed;

/**
 * 领取回调
 */
public class ClaimCallback extends DataCallback<AwardResult> {
    public final ClaimTask owner;

    public ClaimCallback(ClaimTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AwardResult data) {
        ToastUtil.show("领取成功");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
