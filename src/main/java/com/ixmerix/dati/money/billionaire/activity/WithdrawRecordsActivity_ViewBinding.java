/*
 * Binds WithdrawRecordsActivity's list field and wires the back view to a NavBackClickListener;
 * unbind clears the field, detaches the listener and refuses a second call.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.NavBackClickListener;
import unnamed.ViewFinder;

public class WithdrawRecordsActivity_ViewBinding implements Unbinder {
  public WithdrawRecordsActivity target;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  public View view;

  @UiThread
  public WithdrawRecordsActivity_ViewBinding(WithdrawRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawRecordListView = ViewFinder.findAs(source, R.id.withdraw_record_list, "field 'withdrawRecordListView'", RecyclerView.class);
    view = ViewFinder.find(source, R.id.back, "method 'onNavBackClicked'");
    this.view = view;
    view.setOnClickListener(new NavBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordListView = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
