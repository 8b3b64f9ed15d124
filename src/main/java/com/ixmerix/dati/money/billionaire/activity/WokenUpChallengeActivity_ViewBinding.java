/*
 * Connects the challenge screen's eight TextView fields to views looked up by id under a root
 * view, and clears them again on unbind. The constructor fills every field on the target in one
 * pass. unbind can run only once: a second call finds the target already cleared and throws.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class WokenUpChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the same activity; setting it to null on unbind is what marks
   * the binding as used up.
   */
  public WokenUpChallengeActivity target;

  @UiThread
  public WokenUpChallengeActivity_ViewBinding(WokenUpChallengeActivity target, View source) {
    this.target = target;

    // The quoted text names the field being filled and is handed to the lookup helper together
    // with the id and the expected TextView type.
    target.wokenUPTomorrowQualifiedAwardPoolTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUP_tomorrow_qualified_award_pool_tv, "field 'wokenUPTomorrowQualifiedAwardPoolTv'", TextView.class);
    target.wokenUpCurrentJoinCountTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_current_join_count_tv, "field 'wokenUpCurrentJoinCountTv'", TextView.class);
    target.wokenUpFailCountTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_fail_count_tv, "field 'wokenUpFailCountTv'", TextView.class);
    target.wokenUpSuccessCountTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_success_count_tv, "field 'wokenUpSuccessCountTv'", TextView.class);
    target.wokenUpAwardTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_award_tv, "field 'wokenUpAwardTv'", TextView.class);
    target.wokenUpReceiveTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_receive_tv, "field 'wokenUpReceiveTv'", TextView.class);
    target.wokenUpStatusTv = ViewFinder.findRequiredViewAsType(source, R.id.wokenUp_status_tv, "field 'wokenUpStatusTv'", TextView.class);
    target.totalWokenUpCountTv = ViewFinder.findRequiredViewAsType(source, R.id.total_wokenUp_count_tv, "field 'totalWokenUpCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local so the field can be cleared before its views are released.
    WokenUpChallengeActivity target = this.target;
    // Calling unbind a second time ends here with an IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of these fields on the activity sees null rather than
    // views from a dead layout.
    target.wokenUPTomorrowQualifiedAwardPoolTv = null;
    target.wokenUpCurrentJoinCountTv = null;
    target.wokenUpFailCountTv = null;
    target.wokenUpSuccessCountTv = null;
    target.wokenUpAwardTv = null;
    target.wokenUpReceiveTv = null;
    target.wokenUpStatusTv = null;
    target.totalWokenUpCountTv = null;
  }
}
