/*
 * A dialog of three bare text views (title, open and close), built in code and bound through
 * ButterKnife. Tapping either button dismisses it, and open first runs onOpen when one is set.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

/** A red packet of the lucky shop: open it or close it. */
public class TurntableTurnRedpacketDialog extends Dialog {
    public TextView title;
    /**
     * Optional; when it is null, the open button only dismisses.
     */
    View.OnClickListener onOpen;

    public TurntableTurnRedpacketDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int id : new int[]{R.id.lucky_redpacket_title, R.id.lucky_redpacket_open, R.id.lucky_redpacket_close}) {
            TextView v = new TextView(activity);
            v.setId(id);
            root.addView(v);
        }
        setContentView(root);
        ButterKnife.bind(this, root);
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.lucky_redpacket_open && onOpen != null) {
            onOpen.onClick(view);
        }
        // Runs for both buttons after any onOpen call, so that callback runs while the dialog is
        // still showing.
        dismiss();
    }
}
