/*
 * Builds its text from the rounds left, read from SpHelper under "coin_chong_num". The start
 * button reads that count again at click time and calls onStart only while rounds remain. The
 * listener must be set before start is tapped.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.DatiConstants;
import unnamed.SpHelper;
import unnamed.ToastUtil;

/**
 * The coin quiz's invitation: today's rounds left, and a start that the listener turns into the
 * video and the round. With no round left it only says so.
 */
public class CoinActDialog extends Dialog implements View.OnClickListener {

    public interface CoinActListener {
        void onStart();
    }

    public CoinActListener listener;

    public CoinActDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_coin_act_layout);
        ((TextView) findViewById(R.id.coin_act_text)).setText("红包答题\n今日剩余" + left() + "/" + DatiConstants.coinDatiDayNum + "次");
        findViewById(R.id.coin_act_btn).setOnClickListener(this);
        findViewById(R.id.coin_act_close).setOnClickListener(this);
    }

    public void setListener(CoinActListener listener) {
        this.listener = listener;
    }

    static int left() {
        // When nothing is stored yet, the full daily count is returned.
        return SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coin_act_close) {
            dismiss();
        } else if (left() <= 0) {
            ToastUtil.show("今日红包答题次数已用完，明天再来吧");
        } else {
            // The dialog stays open here; closing it is left to the listener.
            listener.onStart();
        }
    }
}
