/*
 * Wires WithdrawActivity's view fields to views in the inflated layout and attaches click
 * listeners; ButterKnife.bind creates it and hands it back as the Unbinder. The constructor looks
 * each view up by id, casts it to the field's type and, for the seven clickable views, keeps its
 * own reference and sets a WithdrawClickListener built from this binding and the activity. unbind
 * reverses this: it clears the activity's fields, then removes each listener and drops its
 * references.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.WithdrawClickListener;
import unnamed.ViewFinder;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public WithdrawActivity target;

  public View back;

  public View read;

  public View withDraw20;

  public View withDraw50;

  public View withDraw100;

  public View feedback;

  /**
   * The withdraw button; the activity has no field for it, so only this binding holds it.
   */
  public View button;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method that need the view.
    view = ViewFinder.find(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ViewFinder.castView(view, R.id.back, "field 'back'", ImageView.class);
    this.back = view;
    // Each clickable view gets its own listener instance holding the binding and the activity; the
    // description names onViewClicked as the handler.
    view.setOnClickListener(new WithdrawClickListener(this, target));
    // Views without a click handler are found and cast in one step and are not kept by the
    // binding.
    target.withdrawTotalMoney = ViewFinder.findAs(source, R.id.withdraw_total_money, "field 'withdrawTotalMoney'", TextView.class);
    target.withDrawMoneyTextView = ViewFinder.findAs(source, R.id.with_draw_money_textView, "field 'withDrawMoneyTextView'", TextView.class);
    view = ViewFinder.find(source, R.id.read, "field 'read' and method 'onViewClicked'");
    target.read = ViewFinder.castView(view, R.id.read, "field 'read'", ImageView.class);
    this.read = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = ViewFinder.find(source, R.id.withDraw_20, "field 'withDraw20' and method 'onViewClicked'");
    target.withDraw20 = ViewFinder.castView(view, R.id.withDraw_20, "field 'withDraw20'", LinearLayout.class);
    this.withDraw20 = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = ViewFinder.find(source, R.id.withDraw_50, "field 'withDraw50' and method 'onViewClicked'");
    target.withDraw50 = ViewFinder.castView(view, R.id.withDraw_50, "field 'withDraw50'", LinearLayout.class);
    this.withDraw50 = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = ViewFinder.find(source, R.id.withDraw_100, "field 'withDraw100' and method 'onViewClicked'");
    target.withDraw100 = ViewFinder.castView(view, R.id.withDraw_100, "field 'withDraw100'", LinearLayout.class);
    this.withDraw100 = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    target.withdrawAgreeUrl = ViewFinder.findAs(source, R.id.withdraw_agree_url, "field 'withdrawAgreeUrl'", TextView.class);
    target.withDrawBottomLayout = ViewFinder.findAs(source, R.id.with_draw_bottom_layout, "field 'withDrawBottomLayout'", ConstraintLayout.class);
    view = ViewFinder.find(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = ViewFinder.castView(view, R.id.feedback, "field 'feedback'", ImageView.class);
    this.feedback = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    // Looked up only to attach the click listener; no activity field is set.
    view = ViewFinder.find(source, R.id.with_draw_draw, "method 'onViewClicked'");
    this.button = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views.
    target.back = null;
    target.withdrawTotalMoney = null;
    target.withDrawMoneyTextView = null;
    target.read = null;
    target.withDraw20 = null;
    target.withDraw50 = null;
    target.withDraw100 = null;
    target.withdrawAgreeUrl = null;
    target.withDrawBottomLayout = null;
    target.feedback = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the binding or the activity.
    this.back.setOnClickListener(null);
    this.back = null;
    this.read.setOnClickListener(null);
    this.read = null;
    this.withDraw20.setOnClickListener(null);
    this.withDraw20 = null;
    this.withDraw50.setOnClickListener(null);
    this.withDraw50 = null;
    this.withDraw100.setOnClickListener(null);
    this.withDraw100 = null;
    this.feedback.setOnClickListener(null);
    this.feedback = null;
    this.button.setOnClickListener(null);
    this.button = null;
  }
}
