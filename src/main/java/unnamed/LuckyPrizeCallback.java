/*
 * Checks a drawn prize's remaining server stock and tells the turntable callback which prize to
 * give: the drawn prize when stock remains, the fallback prize when none is left or no data came
 * back, and null with the error message on failure.
 */
package unnamed;

import android.util.Log;

public final class LuckyPrizeCallback extends DataCallback<PrizeStockResult> {

    public final String prizeName;
    public final TurntableHelper.RiskControlCallback turntableCallback;
    public final String fallbackPrize;

    public LuckyPrizeCallback(String name, TurntableHelper.RiskControlCallback cb, String prize) {
        this.prizeName = name;
        this.turntableCallback = cb;
        this.fallbackPrize = prize;
    }

    @Override
    public void onSuccess(PrizeStockResult data) {
        // A remaining count of zero or less is treated the same as no data at all.
        if (data == null || data.remaining <= 0) {
            Log.d("=devlog=", "TurntableHelper.riskControlInterceptor: 抽到第10个" + this.prizeName + ",查询服务器余量=0");
            this.turntableCallback.onRiskResult(this.fallbackPrize, null);
            return;
        }
        Log.d("=devlog=", "TurntableHelper.startGetPrizeStatus.onSuccess: 抽到第10个" + this.prizeName + ",查询服务器余量=" + data.remaining);
        this.turntableCallback.onRiskResult(this.prizeName, null);
    }

    @Override
    public void onError(int code, String msg) {
        this.turntableCallback.onRiskResult(null, msg);
    }
}
