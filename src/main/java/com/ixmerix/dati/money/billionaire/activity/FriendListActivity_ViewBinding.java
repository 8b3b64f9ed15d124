/*
 * Binds FriendListActivity's four view fields and wires click listeners on the back button and the
 * invite text. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind clears the target's fields, detaches both listeners, and may run only once per
 * binding.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.FriendListBackClickListener;
import unnamed.InviteClickListener;
import unnamed.ViewFinder;

public class FriendListActivity_ViewBinding implements Unbinder {
  public FriendListActivity target;

  /**
   * Kept only so that unbind can reach this view and remove its listener.
   */
  public View backView;

  public View gotoInviteView;

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    target.countTv = ViewFinder.findRequiredViewAsType(source, R.id.friend_list_count_tv, "field 'countTv'", TextView.class);
    target.coinTotalTv = ViewFinder.findRequiredViewAsType(source, R.id.friend_list_coin_total_tv, "field 'coinTotalTv'", TextView.class);
    target.friendListHeadLayout = ViewFinder.findRequiredViewAsType(source, R.id.friend_list_head_layout, "field 'friendListHeadLayout'", ConstraintLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names onViewClicked, the activity method this click stands for. The listener
    // is given both this binding and the target.
    view = ViewFinder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new FriendListBackClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.friend_list_goto_invite_tv, "method 'onGotoInviteClicked'");
    gotoInviteView = view;
    view.setOnClickListener(new InviteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.countTv = null;
    target.coinTotalTv = null;
    target.friendListHeadLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped, because these fields are this
    // binding's only handle on the clickable views.
    backView.setOnClickListener(null);
    backView = null;
    gotoInviteView.setOnClickListener(null);
    gotoInviteView = null;
  }
}
