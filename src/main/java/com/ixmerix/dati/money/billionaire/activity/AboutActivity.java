/*
 * An about screen that shows a fixed version string and closes on its back control, with start
 * launching it from any Context. onCreate binds the views through ButterKnife and keeps the
 * returned Unbinder, and onDestroy releases it after the superclass teardown.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

public class AboutActivity extends _BaseActivity {
    public TextView aboutVersionTv;

    public Unbinder unbinder;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public void onBackIvClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_layout);
        unbinder = ButterKnife.bind(this);
        // Binding has to come first, otherwise aboutVersionTv would still be null here.
        aboutVersionTv.setText("1.2.8");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
