/*
 * Connects the title, content, done button and cancel icon of the alert layout to MessageDialog
 * fields, each fetched as its declared widget type, and nulls them on unbind. MessageDialog sets
 * click listeners on doneBtn and cancelBtn right after binding, so both lookups must succeed
 * first.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class MessageDialog_ViewBinding implements Unbinder {
  public MessageDialog target;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    target.titleText = ViewFinder.findRequiredViewAsType(source, R.id.alert_message_title_text, "field 'titleText'", TextView.class);
    target.contentText = ViewFinder.findRequiredViewAsType(source, R.id.alert_message_content_text, "field 'contentText'", TextView.class);
    target.doneBtn = ViewFinder.findRequiredViewAsType(source, R.id.alert_message_done_btn, "field 'doneBtn'", Button.class);
    target.cancelBtn = ViewFinder.findRequiredViewAsType(source, R.id.alert_message_cancel_btn, "field 'cancelBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.doneBtn = null;
    target.cancelBtn = null;
  }
}
