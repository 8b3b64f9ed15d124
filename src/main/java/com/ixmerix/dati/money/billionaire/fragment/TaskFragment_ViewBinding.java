/*
 * Wires TaskFragment to its layout. It binds single text views, then seven-entry arrays for each
 * sign-in day's coin image, container, animation, label, award and double texts, then click
 * listeners on eleven views. The lottie array is filled before the click array because the last
 * seven click views are taken from it. unbind reverses this: it drops the target, nulls every
 * bound field, detaches each click listener and drops the click array. A second call to unbind
 * throws.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixmerix.dati.money.billionaire.R;

import unnamed.TaskClickListener;
import unnamed.TaskFragmentClickListener;
import unnamed.ViewFinder;

/**
 * Binds TaskFragment's views to frag_task_layout and sends the clicks of the red packet, the
 * banners and the seven sign-in animations to its viewClick. An instance is good for one
 * bind/unbind pair.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  public TaskFragment target;

  /**
   * Kept so that unbind can detach the same eleven listeners. It holds four found views followed
   * by the seven sign-in animations in day order.
   */
  public View[] clickViews;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    // Stored first; unbind reads it to tell whether this binding is still live.
    this.target = target;

    // Single text views: countdown, coin balance, cash, tomorrow's coin and sign-in day count,
    // each matched by its own id and type.
    target.countDownTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.coinCountTv = ViewFinder.findRequiredViewAsType(source, R.id.coin_count_tv, "field 'coinCountTv'", TextView.class);
    target.cashTv = ViewFinder.findRequiredViewAsType(source, R.id.cash_tv, "field 'cashTv'", TextView.class);
    target.tomorrowCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.tomorrow_coin_tv, "field 'tomorrowCoinTv'", TextView.class);
    target.signInDayCountTv = ViewFinder.findRequiredViewAsType(source, R.id.sign_in_day_count_tv, "field 'signInDayCountTv'", TextView.class);
    // Every sign-in array holds seven views in day order, one through seven, so index i of each
    // array belongs to the same day.
    target.signCoinList = ViewFinder.collect(new ImageView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_sign_coin_iv, "field 'signCoinList'", ImageView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_sign_coin_iv, "field 'signCoinList'", ImageView.class)});
    // Per-day containers, in the same day order as signCoinList.
    target.signClList = ViewFinder.collect(new ConstraintLayout[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_sign_cl, "field 'signClList'", ConstraintLayout.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_sign_cl, "field 'signClList'", ConstraintLayout.class)});
    // Must be built before clickViews, which reuses entries 0 to 6 as its last seven views. Moving
    // this assignment below that array would read an unset or stale array.
    target.lottieViewList = ViewFinder.collect(new LottieAnimationView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_lottie_view, "field 'lottieViewList'", LottieAnimationView.class)});
    // Per-day label texts, in day order.
    target.signTvList = ViewFinder.collect(new TextView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_sign_tv, "field 'signTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_sign_tv, "field 'signTvList'", TextView.class)});
    // Per-day award texts, in day order.
    target.signAwardTvList = ViewFinder.collect(new TextView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_sign_award_tv, "field 'signAwardTvList'", TextView.class)});
    // Per-day double-award texts, the last of the seven-day arrays.
    target.signDoubleTvList = ViewFinder.collect(new TextView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.one_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.two_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.three_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.four_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.five_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.six_sign_double_tv, "field 'signDoubleTvList'", TextView.class),
        ViewFinder.findRequiredViewAsType(source, R.id.seven_sign_double_tv, "field 'signDoubleTvList'", TextView.class)});
    // The red packet and the banners click through TaskClickListener, the sign-in animations
    // through TaskFragmentClickListener; both end in viewClick.
    clickViews = new View[]{
        ViewFinder.findRequiredView(source, R.id.count_down_iv, "method 'viewClick'"),
        ViewFinder.findRequiredView(source, R.id.idiom_banner_iv, "method 'viewClick'"),
        ViewFinder.findRequiredView(source, R.id.lottery_banner_iv, "method 'viewClick'"),
        ViewFinder.findRequiredView(source, R.id.scratch_banner_iv, "method 'viewClick'"),
        target.lottieViewList[0],
        target.lottieViewList[1],
        target.lottieViewList[2],
        target.lottieViewList[3],
        target.lottieViewList[4],
        target.lottieViewList[5],
        target.lottieViewList[6]};
    // The index decides the listener type: positions 0 to 3 are the red packet and the three
    // banners, and positions 4 to 10 are the seven animations.
    for (int i = 0; i < clickViews.length; i++) {
      // Each view gets its own listener instance built from this binding and the target. Example:
      // i = 3 (the scratch banner) gets a TaskClickListener, while i = 4 (the day-one animation)
      // gets a TaskFragmentClickListener.
      clickViews[i].setOnClickListener(i < 4 ? new TaskClickListener(this, target) : new TaskFragmentClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable for nulling.
    TaskFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding counts as unbound from here on.
    this.target = null;

    // Drops every view reference the constructor set, so the fragment holds no views after unbind.
    target.countDownTv = null;
    target.coinCountTv = null;
    target.cashTv = null;
    target.tomorrowCoinTv = null;
    target.signInDayCountTv = null;
    // The whole arrays are dropped, not their entries; the views themselves are left untouched.
    target.signCoinList = null;
    target.signClList = null;
    target.lottieViewList = null;
    target.signTvList = null;
    target.signAwardTvList = null;
    target.signDoubleTvList = null;

    // Removes the eleven listeners set in the constructor, so taps after unbind reach nothing.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped last, after the loop that reads it.
    clickViews = null;
  }
}
