package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Both buttons only close the dialog and record no choice.
 */
public class PrivacyDialog extends Dialog {
  public TextView contentTv;

  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.disagree_tv:
        dismiss();
        break;
      case R.id.agree_tv:
        dismiss();
        break;
    }
  }

  /**
   * Passes a null context to Dialog.
   */
  protected PrivacyDialog() {
    super(null);
  }

}
