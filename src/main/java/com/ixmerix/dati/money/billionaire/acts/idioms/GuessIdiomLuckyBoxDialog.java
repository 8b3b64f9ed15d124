/*
 * A full-width dialog on a transparent window; ButterKnife wires its views and clicks in the
 * constructor, and dismiss releases them. openBox asks the server to pay a coin amount read from
 * FloatCoinConfig. Success closes this dialog and opens the award dialog with that same amount,
 * while failure only shows the message.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity._BaseActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import unnamed.AdConfig;
import unnamed.ApiClient;
import unnamed.DataCallback;
import unnamed.FloatCoinConfig;
import unnamed.ToastUtil;

/**
 * The lucky box of the idiom game, offered after three right answers in a row: opening it has
 * the server pay the box's coins, which the award dialog then shows; the close button passes.
 */
public class GuessIdiomLuckyBoxDialog extends Dialog {
    public final _BaseActivity activity;
    public Unbinder unbinder;
    public ImageView boxIv;

    public GuessIdiomLuckyBoxDialog(_BaseActivity activity) {
        super(activity, R.style.dialogNoBg);
        this.activity = activity;
        setContentView(R.layout.dialog_guess_idiom_lucky_box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps cannot close it; within this class it closes through the close
        // button or a paid reward.
        setCancelable(false);
        // Binding must follow setContentView so the views to bind already exist.
        unbinder = ButterKnife.bind(this);
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.lucky_box_iv:
                openBox();
                break;
            case R.id.lucky_box_close_iv:
                dismiss();
                break;
        }
    }

    public final void openBox() {
        final int coins = FloatCoinConfig.getBoxAwardCoin();
        ApiClient.requestReward(activity, "idiom_lucky_box", coins, 0, "猜成语幸运宝箱", new DataCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
                AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
                dialog.setCoinIcon(AdConfig.getCoinIconRes());
                dialog.setCoinText("恭喜获得+%d金币", coins);
                dialog.show(activity);
            }

            @Override
            public void onError(int code, String msg) {
                // The dialog stays open and bound, so the box can be tapped again.
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulling the unbinder makes a second dismiss skip unbind, which throws when run twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
