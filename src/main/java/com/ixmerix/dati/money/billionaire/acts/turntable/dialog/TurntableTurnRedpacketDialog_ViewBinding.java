/*
 * Binds the dialog's title field and gives the open and close buttons each their own listener
 * instance. The dialog's viewClick tells the two apart by view id.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.RedpacketDialogClickListener;
import unnamed.ViewFinder;

/** Binds the red packet's title and its open and close buttons (to viewClick). */
public class TurntableTurnRedpacketDialog_ViewBinding implements Unbinder {
  public TurntableTurnRedpacketDialog target;

  @UiThread
  public TurntableTurnRedpacketDialog_ViewBinding(TurntableTurnRedpacketDialog target, View source) {
    this.target = target;
    // These ids come from the loop in the dialog constructor, so each required lookup depends on
    // that loop assigning the id.
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.lucky_redpacket_title, "field 'title'", TextView.class);
    ViewFinder.findRequiredView(source, R.id.lucky_redpacket_open, "method 'viewClick'").setOnClickListener(new RedpacketDialogClickListener(this, target));
    ViewFinder.findRequiredView(source, R.id.lucky_redpacket_close, "method 'viewClick'").setOnClickListener(new RedpacketDialogClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    // The button listeners are left on the views; only the references are dropped.
    target = null;
  }
}
