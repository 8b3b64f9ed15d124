/*
 * Drives the rewarded-video "double experience" boost in DatiActivity. A loaded ad reveals the
 * boost button, and a failed load retries within a limit if a cloud config switch allows it. A
 * reward sets a flag, and closing the ad checks that flag to start the boost countdown and
 * schedule its tick and end messages.
 */
package unnamed;

import android.view.View;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

public class ExpDoubleAdListener implements RewardedVideoAdListener{
    public final DatiActivity activity;

    public ExpDoubleAdListener(DatiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded() {
        activity.mCoinFAnim.setVisibility(View.VISIBLE);
        activity.mExpDouble.setVisibility(View.VISIBLE);
        activity.mBoostImg.setBackgroundResource(R.drawable.jiasu);
        activity.mBoostTv.setText("加速");
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        int code = AppVersionUtils.getVersionCode(activity);
        // The switch key combines the version code and channel; "true" is passed as the fallback,
        // so a missing key means retries are allowed.
        boolean open = "true".equals(CloudMatch.get().getCloudConfig("version_open_" + code + "_" + AppChannel.channel, "true"));
        if(open) {
            // The count is raised before the check, so reloads stop once it reaches 5. For
            // example, starting from 0, failures one to four each reload and the fifth does not.
            DatiActivity.incrementLoadRetryCount(activity);
            int n = DatiActivity.getLoadRetryCount(activity);
            if (n < 5) {
                DatiActivity.loadRewardedAd(activity);
            }
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        DatiActivity.setRewarded(activity, true);
    }

    @Override
    public void onRewardFailed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        // The boost starts only if onRewarded ran for this ad. Its start time is saved under
        // "double_exp_time".
        if(DatiActivity.isRewarded(activity)) {
            activity.mCoinFAnim.setVisibility(View.GONE);
            activity.mBoostImg.setBackgroundResource(R.drawable.daojishi);
            activity.mBoostTv.setText("倒计时");
            SpHelper.putLong("double_exp_time", System.currentTimeMillis());
            DatiActivity.setDoubleExpActive(activity, true);
            DatiActivity.setBoostStatus(activity, 99);
            activity.mJiasuTime.setVisibility(View.VISIBLE);
            activity.mJiasuTime.setText(""+ DatiActivity.getRemainingBoostTime(activity));
            // The boost tick fires after 1000 ms and the boost end after the boost duration.
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(activity.msgDoubleTick, 1000);
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(activity.msgDoubleExpEnd, DatiActivity.getBoostDuration(activity));
        }
        // Cleared after every close, so the next ad starts unrewarded.
        DatiActivity.setRewarded(activity, false);
    }
}
