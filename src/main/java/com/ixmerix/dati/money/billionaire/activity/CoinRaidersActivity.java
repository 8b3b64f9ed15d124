/*
 * Shows a fixed layout whose back control finishes the activity; start launches it from any
 * Context.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixmerix.dati.money.billionaire.R;

public class CoinRaidersActivity extends _BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinRaidersActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coin_raiders_layout);

        // The back view is found directly, without ButterKnife, so there is nothing to unbind.
        findViewById(R.id.back).setOnClickListener(view -> {
            // 返回
            finish();
        });
    }
}
