/*
 * Shows the user's coin total, today's coin sum and a list of coin records, with navigation to
 * withdrawal and to withdrawal history. onCreate binds views, fills both totals, then builds the
 * list. The binding class attaches click listeners to the views whose labels name the three click
 * handlers.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.CoinRecordAdapter;
import unnamed.DailyLimitManager;
import unnamed.DateUtils;
import unnamed.UserManager;

public class CoinRecordActivity extends _BaseActivity {
    public TextView recordTotalCoinTv;
    public TextView recordTodayCoinTv;
    public ConstraintLayout recordHeadLayout;
    public ImageView recordListHeadIv;
    public RecyclerView recordRecycleView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinRecordActivity.class);
        context.startActivity(intent);
    }

    public final void setupRecordList() {
        CoinRecordAdapter adapter = new CoinRecordAdapter();
        recordRecycleView.setLayoutManager(new LinearLayoutManager(this));
        recordRecycleView.setAdapter(adapter);
        // The adapter is attached first and then given the records that
        // DailyLimitManager.getRecords returns for argument 7.
        adapter.setRecords(DailyLimitManager.getInstance().getRecords(7));
    }

    public final void initView() {
        int coin = UserManager.getCoinCount();
        recordTotalCoinTv.setText(String.valueOf(coin));
        int todayCoin =
            DailyLimitManager.getInstance().getCoinSum(DateUtils.format(DateUtils.DAY_FORMAT), true);
        recordTodayCoinTv.setText(String.valueOf(todayCoin));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coin_record_layout);
        // initView and setupRecordList both use bound views, so binding has to run first.
        ButterKnife.bind(this);
        initView();
        setupRecordList();
    }

    public void onViewClicked() {
        // 返回
        finish();
    }

    public void onWithDrawClicked() {
        // 去提现
        WithdrawActivity.launch(this);
    }

    public void onWithDrawRecordClicked() {
        // 提现记录
        Intent intent = new Intent(this, WithdrawRecordsActivity.class);
        startActivity(intent);
    }
}
