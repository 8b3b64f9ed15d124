/*
 * Wires the disagree and agree views of LogoutDialog to a LogoutDialogClickListener each;
 * LogoutDialog.onViewClicked tells them apart by view id. The views are kept only so unbind can
 * detach their listeners, since LogoutDialog has no bound fields to clear.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.LogoutDialogClickListener;
import unnamed.ViewFinder;

public class LogoutDialog_ViewBinding implements Unbinder {
  public LogoutDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new LogoutDialogClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new LogoutDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only target is cleared on the dialog side. The listeners are removed from the kept views
    // below.
    target = null;


    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
