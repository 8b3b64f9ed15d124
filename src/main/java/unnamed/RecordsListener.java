package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WithdrawRecordsActivity;

import java.util.ArrayList;

/**
 * The withdrawal records from the server, into the records screen's list (on failure: a toast, and
 * the list stays empty).
 */
public class RecordsListener extends DataCallback<ArrayList<WithdrawRecord>> {

    public final WithdrawRecordsActivity activity;

    public RecordsListener(WithdrawRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<WithdrawRecord> records) {
        activity.setRecords(records);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
