/*
 * Handles the reply to a withdrawal request. Success toasts that the request was submitted, opens
 * WithdrawRecordsActivity from the stored context and finishes the form. An error toasts the
 * server's message and leaves the form open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;
import com.ixmerix.dati.money.billionaire.activity.WithdrawRecordsActivity;

/**
 * The withdrawal request's answer: accepted → the records screen in place of the form; refused →
 * the server's message.
 */
public class WithdrawCallback extends DataCallback<Object> {

    public final WithDrawCheckActivity activity;
    public final Context context;

    public WithdrawCallback(WithDrawCheckActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.show("提现申请已提交");
        // The records screen is started before finish, so it replaces the form.
        context.startActivity(new Intent(context, WithdrawRecordsActivity.class));
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
