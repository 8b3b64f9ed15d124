/*
 * Click action for one view of the coin record screen. Each click calls the target activity's
 * onWithDrawRecordClicked, whichever view was clicked; the binding and the activity are set once,
 * in the constructor.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.CoinRecordActivity;
import com.ixmerix.dati.money.billionaire.activity.CoinRecordActivity_ViewBinding;

/**
 * The coin record screen's withdrawal-records entry.
 */
public class CoinRecordWithdrawRecordsClickListener extends ViewClickAction {

  public final CoinRecordActivity_ViewBinding binding;
  public final CoinRecordActivity target;

  public CoinRecordWithdrawRecordsClickListener(CoinRecordActivity_ViewBinding binding, CoinRecordActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onWithDrawRecordClicked();
  }
}
