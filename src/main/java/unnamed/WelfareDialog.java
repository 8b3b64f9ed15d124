/*
 * Shows a 1000-coin welfare offer in a dialog with no background and hands the claim to a
 * listener. The claim button and the close button share onClick: a claim first calls the listener
 * with the coin count, and then either button dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * The new user's welfare: a red packet of coins, claimed through the listener.
 */
public class WelfareDialog extends Dialog implements View.OnClickListener {

    public interface WelfareDialogListener {
        void onClaim(int coin);
    }

    /**
     * The same value is shown in the text the constructor sets and is passed to onClaim, so
     * changing it changes both.
     */
    public final int coin = 1000;
    public WelfareDialogListener listener;

    public WelfareDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_welfare_layout);
        ((TextView) findViewById(R.id.welfare_text)).setText("新人福利\n" + coin + "金币");
        findViewById(R.id.welfare_btn).setOnClickListener(this);
        findViewById(R.id.welfare_close).setOnClickListener(this);
    }

    public void setListener(WelfareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the claim button reaches the listener, so setListener has to be called before that
        // button is tapped.
        if (v.getId() == R.id.welfare_btn) {
            listener.onClaim(coin);
        }
        dismiss();
    }
}
