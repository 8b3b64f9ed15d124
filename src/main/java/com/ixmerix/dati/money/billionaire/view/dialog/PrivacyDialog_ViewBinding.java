/*
 * Binds contentTv on a PrivacyDialog and wires its disagree and agree views each to its own
 * listener class, created with this binding and the dialog. The views are kept so unbind can
 * detach their listeners. unbind also nulls contentTv and throws on a second call.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.PrivacyAgreeClickListener;
import unnamed.PrivacyDisagreeClickListener;
import unnamed.ViewFinder;

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // PrivacyDialog's constructor sets text on contentTv right after binding, so this lookup must
    // succeed first.
    target.contentTv = ViewFinder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.disagree_tv, "method 'viewClick'");
    disagreeView = view;
    view.setOnClickListener(new PrivacyDisagreeClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.agree_tv, "method 'viewClick'");
    agreeView = view;
    view.setOnClickListener(new PrivacyAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
