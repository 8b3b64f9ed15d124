/*
 * Binds CoinRecordActivity's header and list views by id and attaches click listeners to the back,
 * withdraw and withdrawal-record views. Each listener is built with this binding and the activity.
 * The three clickable views are kept in fields only so that unbind can detach their listeners, and
 * unbind throws if called twice.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.CoinRecordBackClickListener;
import unnamed.CoinRecordWithdrawRecordsClickListener;
import unnamed.CoinRecordWithdrawClickListener;
import unnamed.ViewFinder;

public class CoinRecordActivity_ViewBinding implements Unbinder {
    public CoinRecordActivity target;

    public View backView;
    public View withDrawView;
    public View withdrawRecordEnterView;

    @UiThread
    public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
        this.target = target;

        target.recordTotalCoinTv = ViewFinder.findViewAsType(source, R.id.record_total_coin_tv, "field 'recordTotalCoinTv'", TextView.class);
        target.recordTodayCoinTv = ViewFinder.findViewAsType(source, R.id.record_today_coin_tv, "field 'recordTodayCoinTv'", TextView.class);
        target.recordHeadLayout = ViewFinder.findViewAsType(source, R.id.record_head_layout, "field 'recordHeadLayout'", ConstraintLayout.class);
        target.recordListHeadIv = ViewFinder.findViewAsType(source, R.id.record_list_head_iv, "field 'recordListHeadIv'", ImageView.class);
        target.recordRecycleView = ViewFinder.findViewAsType(source, R.id.record_recycleView, "field 'recordRecycleView'", RecyclerView.class);
        // The labels of the three clickable views name onViewClicked, onWithDrawClicked and
        // onWithDrawRecordClicked, while the field lookups above name their target fields.
        backView = ViewFinder.findView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new CoinRecordBackClickListener(this, target));
        withDrawView = ViewFinder.findView(source, R.id.record_with_draw_tv, "method 'onWithDrawClicked'");
        withDrawView.setOnClickListener(new CoinRecordWithdrawClickListener(this, target));
        withdrawRecordEnterView = ViewFinder.findView(source, R.id.withdraw_record_enter, "method 'onWithDrawRecordClicked'");
        withdrawRecordEnterView.setOnClickListener(new CoinRecordWithdrawRecordsClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second call fails at once instead of
        // touching views that are already null.
        this.target = null;

        target.recordTotalCoinTv = null;
        target.recordTodayCoinTv = null;
        target.recordHeadLayout = null;
        target.recordListHeadIv = null;
        target.recordRecycleView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that were built with this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
        withDrawView.setOnClickListener(null);
        withDrawView = null;
        withdrawRecordEnterView.setOnClickListener(null);
        withdrawRecordEnterView = null;
    }
}
