package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.FullFLAdDialog;

/**
 * A box of the turntable box dialog opened on an ad: once it has loaded it shows full screen over
 * the turntable, and the dialog gives no more coins by chance.
 */
public class AdLoadCallback implements AdManager.AdLoader.Callback {

    public final DailyTurntableBoxCoinDialog dialog;
    public final AdManager.AdLoader adLoader;

    public AdLoadCallback(DailyTurntableBoxCoinDialog dialog, AdManager.AdLoader adLoader) {
        this.dialog = dialog;
        this.adLoader = adLoader;
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            ToastUtil.show("网络异常，请稍后再试...");
            return;
        }
        new FullFLAdDialog(DailyTurntableBoxCoinDialog.getHostActivity(dialog)).showAd(adLoader);
        DailyTurntableBoxCoinDialog.setAdShown(dialog, true);
    }
}
