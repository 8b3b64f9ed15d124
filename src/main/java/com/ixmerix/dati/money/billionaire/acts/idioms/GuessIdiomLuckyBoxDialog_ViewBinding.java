/*
 * Finds the lucky box and the close button in the dialog's view and stores the box view in the
 * dialog. Both views get a click listener built from this binding and the dialog, and unbind
 * undoes all of it once.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.GuessIdiomClickListener;
import unnamed.ViewFinder;

/**
 * Binds the lucky box and its close button; both clicks go to the dialog's viewClick.
 */
public class GuessIdiomLuckyBoxDialog_ViewBinding implements Unbinder {
  public GuessIdiomLuckyBoxDialog target;

  public View boxView;

  public View closeView;

  @UiThread
  public GuessIdiomLuckyBoxDialog_ViewBinding(final GuessIdiomLuckyBoxDialog target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.lucky_box_iv, "field 'boxIv' and method 'viewClick'");
    target.boxIv = ViewFinder.castView(view, R.id.lucky_box_iv, "field 'boxIv'", ImageView.class);
    boxView = view;
    view.setOnClickListener(new GuessIdiomClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.lucky_box_close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new GuessIdiomClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessIdiomLuckyBoxDialog target = this.target;
    // A second unbind throws, which is why the dialog drops its unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxIv = null;

    // Listeners are cleared along with the view fields, so the views keep nothing set by this
    // binding.
    boxView.setOnClickListener(null);
    boxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
