/*
 * Connects GuessIdiomActivity's layout to its public view fields and click handlers. The
 * constructor looks up each required view by id, stores it in the matching field, and attaches
 * rule and back listeners. unbind undoes this by nulling the fields and detaching both listeners.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;
import unnamed.RuleClickListener;
import unnamed.GuessIdiomBackClickListener;

public class GuessIdiomActivity_ViewBinding implements Unbinder {
  public GuessIdiomActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View ruleView;

  public View backView;

  /**
   * Runs once per bind. Both clickable views are kept in fields, because unbind needs them after
   * the lookup is done.
   */
  @UiThread
  public GuessIdiomActivity_ViewBinding(final GuessIdiomActivity target, View source) {
    this.target = target;

    View view;
    target.guessIdiomView = ViewFinder.findRequiredViewAsType(source, R.id.guessIdiomView, "field 'guessIdiomView'", GuessIdiomView.class);
    target.tvLeave1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_leave_1, "field 'tvLeave1'", TextView.class);
    target.tvLeave2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_leave_2, "field 'tvLeave2'", TextView.class);
    target.tvRefreshTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvContinueCorrectTimes = ViewFinder.findRequiredViewAsType(source, R.id.tv_continue_correct_times, "field 'tvContinueCorrectTimes'", TextView.class);
    target.bottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new RuleClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new GuessIdiomBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessIdiomActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice. Once the fields are null, the activity's null checks in updateCurGame and
    // refreshLeaveTimes skip their view updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessIdiomView = null;
    target.tvLeave1 = null;
    target.tvLeave2 = null;
    target.tvRefreshTime = null;
    target.tvContinueCorrectTimes = null;
    target.bottomAdContainer = null;

    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
