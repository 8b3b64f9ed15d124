/*
 * Assigns the dialog's list field from the view tree built in code and routes close-button taps to
 * the dialog. An instance can be unbound only once.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.PrizeRecordClickListener;
import unnamed.ViewFinder;

/** Binds my prizes' list and its close button (to viewClick). */
public class TurntablePrizeRecordDialog_ViewBinding implements Unbinder {
  public TurntablePrizeRecordDialog target;

  @UiThread
  public TurntablePrizeRecordDialog_ViewBinding(TurntablePrizeRecordDialog target, View source) {
    this.target = target;
    // The lookup is by id, so the dialog constructor must set lucky_record_list before binding.
    target.list = ViewFinder.findRequiredViewAsType(source, R.id.lucky_record_list, "field 'list'", LinearLayout.class);
    ViewFinder.findRequiredView(source, R.id.lucky_record_close, "method 'viewClick'").setOnClickListener(new PrizeRecordClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.list = null;
    target = null;
  }
}
