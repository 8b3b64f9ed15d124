/*
 * Wires a MineFragment to its inflated layout. The constructor looks up views by resource id in
 * the source view and assigns ten of them to fields on the fragment. It attaches a new
 * MineFragmentClickListener to twelve clickable views and keeps each of those twelve in a field of
 * its own. unbind() reverses this: it nulls the fragment's fields, detaches every listener and
 * drops the kept views. The constructor is marked for the UI thread, and unbind works once per
 * binding, because a second call finds target already null and throws.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.MineFragmentClickListener;
import unnamed.ViewFinder;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, so a null value also marks a binding that
   * has already been cleared.
   */
  public MineFragment target;

  /**
   * This field and the eleven View fields after it hold the views that got click listeners, so
   * that unbind can remove those listeners and release the views.
   */
  public View bindWechatView;

  public View inviteCodeView;

  public View friendListView;

  public View inviteFriendView;

  public View feedbackView;

  public View coinRaidersView;

  public View questionView;

  public View settingView;

  public View coinRecordView;

  public View withdrawRecordView;

  public View earnCoinView;

  public View coinLayoutView;

  /**
   * Runs the lookups in layout order and writes straight into the fragment's public fields, so
   * those fields are set as soon as construction returns.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A view that only needs a field is fetched and typed in one call; a view that also takes
    // clicks is first fetched as a plain View and then cast, so the same instance is stored on the
    // fragment and kept here.
    target.mainMineAvatarImg = ViewFinder.findRequiredViewAsType(source, R.id.main_mine_avatar_img, "field 'mainMineAvatarImg'", ImageView.class);
    target.mineUserNameTv = ViewFinder.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mineUserNameTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv' and method 'onViewClicked'");
    target.mineBindWechatTv = ViewFinder.castView(view, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv'", ImageView.class);
    bindWechatView = view;
    // Each clickable view gets its own listener instance, built with this binding and the
    // fragment.
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv' and method 'onViewClicked'");
    target.mineInviteCodeTv = ViewFinder.castView(view, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.mineCurrentCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.mine_current_coin_tv, "field 'mineCurrentCoinTv'", TextView.class);
    target.mineCurrentCashTv = ViewFinder.findRequiredViewAsType(source, R.id.mine_current_cash_tv, "field 'mineCurrentCashTv'", TextView.class);
    // The friend-list layout id is bound to the field inputInviteCodeLayout and kept as
    // friendListView.
    view = ViewFinder.findRequiredView(source, R.id.mine_friend_list_layout, "field 'inputInviteCodeLayout' and method 'onViewClicked'");
    target.inputInviteCodeLayout = ViewFinder.castView(view, R.id.mine_friend_list_layout, "field 'inputInviteCodeLayout'", RelativeLayout.class);
    friendListView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.mine_invite_friend_layout, "field 'inputFriendInviteLayout' and method 'onViewClicked'");
    target.inputFriendInviteLayout = ViewFinder.castView(view, R.id.mine_invite_friend_layout, "field 'inputFriendInviteLayout'", RelativeLayout.class);
    inviteFriendView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.friendCountTv = ViewFinder.findRequiredViewAsType(source, R.id.mine_friend_count_tv, "field 'friendCountTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.mine_feedback_layout, "field 'mineFeedbackLayout' and method 'onViewClicked'");
    target.mineFeedbackLayout = ViewFinder.castView(view, R.id.mine_feedback_layout, "field 'mineFeedbackLayout'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    // From here on, views are bound only for clicks: they get no fragment field, and the
    // description string names only the method.
    view = ViewFinder.findRequiredView(source, R.id.mine_coin_raiders_layout, "method 'onViewClicked'");
    coinRaidersView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.mine_question_layout, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.mine_setting_layout, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.coin_record_layout, "method 'onViewClicked'");
    coinRecordView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.withdraw_record_layout, "method 'onViewClicked'");
    withdrawRecordView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.mine_earn_coin_layout, "method 'onViewClicked'");
    earnCoinView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.coin_layout, "method 'onViewClicked'");
    coinLayoutView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be reset below and any later call hits the null check.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMineAvatarImg = null;
    target.mineUserNameTv = null;
    target.mineBindWechatTv = null;
    target.mineInviteCodeTv = null;
    target.mineCurrentCoinTv = null;
    target.mineCurrentCashTv = null;
    target.inputInviteCodeLayout = null;
    target.inputFriendInviteLayout = null;
    target.friendCountTv = null;
    target.mineFeedbackLayout = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // binding no longer holds a listener built with this binding and the fragment.
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    friendListView.setOnClickListener(null);
    friendListView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    coinRaidersView.setOnClickListener(null);
    coinRaidersView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    coinRecordView.setOnClickListener(null);
    coinRecordView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    earnCoinView.setOnClickListener(null);
    earnCoinView = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
  }
}
