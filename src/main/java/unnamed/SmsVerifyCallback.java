package unnamed;

import cn.smssdk.SMSSDK;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;

/**
 * The SMS code check: a right code submits the withdrawal with the form's name, ID number and
 * phone; a wrong one is reported.
 */
public class SmsVerifyCallback implements WithDrawCheckActivity.VerifyCodeCallback {

    public final WithDrawCheckActivity activity;
    public final String realName;
    public final String idCard;
    public final String phone;

    public SmsVerifyCallback(WithDrawCheckActivity activity, String realName, String idCard, String phone) {
        this.activity = activity;
        this.realName = realName;
        this.idCard = idCard;
        this.phone = phone;
    }

    @Override
    public void onVerifyResult(int event, int result, Object data) {
        if (result == SMSSDK.RESULT_COMPLETE) {
            WithDrawCheckActivity.callSubmitWithdraw(activity, activity, realName, idCard, phone);
        } else {
            ToastUtil.show("验证码错误");
        }
    }
}
