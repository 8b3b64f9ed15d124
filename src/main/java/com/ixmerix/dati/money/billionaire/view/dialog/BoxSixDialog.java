/*
 * A transparent, full-width dialog tied to its activity; the OK and close views both dismiss it.
 * setCoinCount fills the coin text from a string resource. setNativeAdId has to come before show,
 * because show reads the id once to place the ad.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AdHelper;

/**
 * The box of the seventh sign-in day: the coins it held, a native ad under them, and a button
 * that closes it.
 */
public class BoxSixDialog extends Dialog {
    public final Activity activity;
    public final TextView coinTv;
    public String nativeAdId;

    public BoxSixDialog(Activity activity) {
        // dialogNoBg together with the transparent window background leaves only the layout
        // visible.
        super(activity, R.style.dialogNoBg);
        this.activity = activity;
        setContentView(R.layout.dialog_box_six_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coinTv = findViewById(R.id.box_six_coin_tv);
        findViewById(R.id.box_six_ok_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.box_six_close_iv).setOnClickListener(v -> dismiss());
    }

    public void setCoinCount(int coins) {
        // The coin count is passed as the string resource's format argument.
        coinTv.setText(activity.getString(R.string.task_box_six_coins, coins));
    }

    public void setNativeAdId(String nativeAdId) {
        this.nativeAdId = nativeAdId;
    }

    @Override
    public void show() {
        // The ad is placed after super.show, into the dialog's container; with a null id no ad is
        // placed.
        super.show();
        if (nativeAdId != null) {
            AdHelper.showAdInContainer(activity, nativeAdId, findViewById(R.id.box_six_ad_container));
        }
    }
}
