/*
 * Binds the box dialog after layout. It finds the required coin text and stores it in the dialog's
 * field, then gives the close and OK views each a BoxDialogClickListener built from this binding
 * and the dialog. unbind reverses this once: it clears the field and both listeners, and a second
 * call throws.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.BoxDialogClickListener;
import unnamed.ViewFinder;

/**
 * Binds the box dialog's coin text and sends its close and button clicks to viewClick.
 */
public class BoxAwardCoinDialog_ViewBinding implements Unbinder {
  public BoxAwardCoinDialog target;

  public View closeView;

  public View okView;

  @UiThread
  public BoxAwardCoinDialog_ViewBinding(final BoxAwardCoinDialog target, View source) {
    this.target = target;

    View view;
    target.coinTv = ViewFinder.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    // Each of the two views gets its own listener instance, built from the same binding and
    // dialog.
    view.setOnClickListener(new BoxDialogClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.ok_tv, "method 'viewClick'");
    okView = view;
    view.setOnClickListener(new BoxDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxAwardCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any further call hits the check above.
    this.target = null;

    target.coinTv = null;

    // Removing the listeners drops their references to the binding and the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
