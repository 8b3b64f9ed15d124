/*
 * A simple dialog with a light image and content text, whose two buttons, the makeup text and the
 * close icon, both only dismiss it.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

public class MakeUpDialog extends Dialog {

  public ImageView lightIv;
  public TextView contentTv;

  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.makeup_tv:
        dismiss();
        break;
      case R.id.close_iv:
        dismiss();
        break;
    }
  }

  public MakeUpDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_makeup_layout);
    // ButterKnife binds against the dialog's own window here, so setContentView must come first.
    ButterKnife.bind(this);
  }

}
