package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Shows the coins a box paid; the close view and the button both dismiss it.
 */
public class BoxAwardCoinDialog extends Dialog {
    public TextView coinTv;

    public void viewClick(View view) {
        dismiss();
    }

    public BoxAwardCoinDialog(Context context, int coin) {
        super(context);
        setContentView(R.layout.dialog_box_award_coin_layout);
        ButterKnife.bind(this);
        coinTv.setText("恭喜获得 " + coin + " 金币");
    }
}
