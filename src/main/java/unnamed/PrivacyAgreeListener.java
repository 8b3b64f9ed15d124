package unnamed;

import com.baidu.mobstat.StatService;
import com.ixmerix.dati.money.billionaire.activity.SplashActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;

/**
 * The splash screen's answer to the privacy dialog. Agreed: the permissions are asked for; when
 * they are already held, the SDK set-up and the review-mode check follow at once, as they do after
 * the permission result. Declined: the app is left.
 */
public class PrivacyAgreeListener implements PrivacyDialog.Listener {

    public final SplashActivity activity;

    public PrivacyAgreeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree(PrivacyDialog dialog) {
        if (activity.checkPermissions()) {
            StatService.autoTrace(activity);
            activity.initAdSdks();
            activity.checkReviewMode();
        }
    }

    @Override
    public void onDecline(PrivacyDialog dialog) {
        activity.finish();
    }
}
