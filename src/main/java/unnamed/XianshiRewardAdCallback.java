package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;

/**
 * The timed question's video: once it has rewarded and closed, a right answer's coins are claimed
 * twice and a wrong answer gets another try.
 */
public class XianshiRewardAdCallback extends SimpleRewardedVideoAdListener {

    public final XianshiAnswerDialog dialog;

    public XianshiRewardAdCallback(XianshiAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        XianshiAnswerDialog.setRewardGranted(dialog, true);
    }

    @Override
    public void onAdClosed() {
        if (!XianshiAnswerDialog.isRewardGranted(dialog)) {
            return;
        }
        if (XianshiAnswerDialog.isCorrect(dialog)) {
            XianshiAnswerDialog.getCallback(dialog).onCoinsDoubled(XianshiAnswerDialog.getCoinAmount(dialog));
        } else {
            XianshiAnswerDialog.getCallback(dialog).retry();
        }
    }
}
