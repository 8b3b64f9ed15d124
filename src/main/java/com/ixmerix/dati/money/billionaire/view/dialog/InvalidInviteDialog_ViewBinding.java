/*
 * Binds the four count views of InvalidInviteDialog and wires its go button to an
 * InvalidInviteGotoClickListener that holds both this binding and the dialog. The button is kept
 * in gotoButton so that unbind can detach the listener. unbind nulls the four fields, the listener
 * and the button reference, and throws if called twice.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.InvalidInviteGotoClickListener;
import unnamed.ViewFinder;

public class InvalidInviteDialog_ViewBinding implements Unbinder {
  public InvalidInviteDialog target;

  /**
   * Kept only so unbind can remove the click listener, since the dialog has no field for this
   * button.
   */
  public View gotoButton;

  @UiThread
  public InvalidInviteDialog_ViewBinding(final InvalidInviteDialog target, View source) {
    this.target = target;

    View view;
    target.totalCm = ViewFinder.findRequiredViewAsType(source, R.id.invalid_invite_status_total_cm, "field 'totalCm'", ImageView.class);
    target.vaildCm = ViewFinder.findRequiredViewAsType(source, R.id.invalid_invite_status_vaild_cm, "field 'vaildCm'", ImageView.class);
    target.totalTxt = ViewFinder.findRequiredViewAsType(source, R.id.invalid_invite_status_total_txt, "field 'totalTxt'", TextView.class);
    target.vaildTxt = ViewFinder.findRequiredViewAsType(source, R.id.invalid_invite_status_vaild_txt, "field 'vaildTxt'", TextView.class);
    // Fetched as a plain View, because only a click listener is set on it.
    view = ViewFinder.findRequiredView(source, R.id.invalid_invite_goto_btn, "method 'onGotoBtnClicked'");
    gotoButton = view;
    view.setOnClickListener(new InvalidInviteGotoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCm = null;
    target.vaildCm = null;
    target.totalTxt = null;
    target.vaildTxt = null;

    gotoButton.setOnClickListener(null);
    gotoButton = null;
  }
}
