/*
 * Wires a PunchRuleDialog to its inflated layout and later undoes that wiring. The constructor
 * assigns the dialog's contentTv from the source view and attaches a PunchRuleCloseClickListener
 * to the close image. unbind clears the field and the listener, and it may run only once per
 * binding.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.PunchRuleCloseClickListener;
import unnamed.ViewFinder;

public class PunchRuleDialog_ViewBinding implements Unbinder {
  public PunchRuleDialog target;

  public View closeView;

  @UiThread
  public PunchRuleDialog_ViewBinding(final PunchRuleDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = ViewFinder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    // The listener holds both this binding and the dialog, and unbind detaches it so the close
    // view no longer references either of them.
    view.setOnClickListener(new PunchRuleCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
