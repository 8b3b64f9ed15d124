/*
 * The "Mine" profile screen. onCreateView binds the views and builds the feedback entry from cloud
 * JSON. Each onFragmentResume does three things: it redraws name, avatar, coins and cash from
 * UserManager, requests the task list, and then, when an account exists, switches between the
 * bind-WeChat button and the invite code and updates the new-friends badge. friendCount and
 * inviteCode are the fragment's own state. Callback classes reach them through the static
 * accessors, and the resume path reads them. onViewClicked routes clicks by view id to activities,
 * clipboard copying, sharing, WeChat binding or the invite dialog.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.CoinRaidersActivity;
import com.ixmerix.dati.money.billionaire.activity.CoinRecordActivity;
import com.ixmerix.dati.money.billionaire.activity.FriendListActivity;
import com.ixmerix.dati.money.billionaire.activity.QaActivity;
import com.ixmerix.dati.money.billionaire.activity.SettingActivity;
import com.ixmerix.dati.money.billionaire.activity.UdeskFeedbackActivity;
import com.ixmerix.dati.money.billionaire.activity.WithdrawActivity;

import java.util.Locale;

import unnamed.AccountHelper;
import unnamed.AccountInfo;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.BindWechatCallback;
import unnamed.CircleCropTransform;
import unnamed.FeedbackConfig;
import unnamed.FeedbackHelper;
import unnamed.FloatCoinConfig;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.CornerRadius;
import unnamed.IntentUtils;
import unnamed.InviteDialog;
import unnamed.InviteDialogListener;
import unnamed.InviteTaskCallback;
import unnamed.JsonUtils;
import unnamed.DatiLog;
import unnamed.MineTaskRewardCallback;
import unnamed.SpHelper;
import unnamed.SpKeys;
import unnamed.ToastUtil;
import unnamed.UserTasksCallback;
import unnamed.UserManager;

/**
 * 我的
 */

public class MineFragment extends _BaseFragment {
    /**
     * View fields are filled by ButterKnife.bind in onCreateView and cleared by unbinder.unbind in
     * onDestroyView.
     */
    Unbinder unbinder;
    ImageView mainMineAvatarImg;
    TextView mineUserNameTv;
    ImageView mineBindWechatTv;
    TextView mineInviteCodeTv;
    TextView mineCurrentCoinTv;
    TextView mineCurrentCashTv;
    TextView friendCountTv;
    RelativeLayout inputInviteCodeLayout;
    RelativeLayout inputFriendInviteLayout;
    RelativeLayout mineFeedbackLayout;

    /**
     * Friend count set through accessSetFriendCount. It starts at 0, so the "+n" badge stays
     * hidden until a larger count is stored.
     */
    private int friendCount = 0;
    /**
     * Copied from the account on each onFragmentResume. It stays null until then, and
     * copyInviteCode does nothing while it is empty.
     */
    private String inviteCode;

    // 供回调访问
    public static int accessFriendCount(MineFragment fragment) {
        return fragment.friendCount;
    }

    public static String accessInviteCode(MineFragment fragment) {
        return fragment.inviteCode;
    }

    public static void accessRefreshUserInfo(MineFragment fragment) {
        fragment.refreshUserInfo();
    }

    public static int accessSetFriendCount(MineFragment fragment, int count) {
        fragment.friendCount = count;
        return count;
    }

    public static void accessRequestTaskReward(MineFragment fragment, String taskKey, String amount, String title) {
        fragment.requestTaskReward(taskKey, amount, title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because initFeedback changes the bound feedback layout.
        initFeedback();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        //刷新用户信息
        refreshUserInfo();
        //请求用户信息
        loadUserTasks();

        AccountInfo info = UserManager.getAccount();
        // Without an account, the user info refresh and task request above have already run, but
        // the WeChat toggle and friend badge are skipped.
        if (info == null) {
            return;
        }
        inviteCode = info.inviteCode;
        // A bound WeChat account shows the invite code and hides the bind button. An unbound one
        // does the reverse.
        if (info.wechat != null) {
            mineBindWechatTv.setVisibility(View.GONE);
            mineInviteCodeTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", inviteCode));
        } else {
            mineBindWechatTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setVisibility(View.GONE);
        }
        //刷新好友数量
        refreshFriendCount();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_coin_raiders_layout:
                CoinRaidersActivity.start(getContext());
                break;
            case R.id.mine_invite_code_tv:
                copyInviteCode();
                break;
            case R.id.mine_bind_wechat_tv:
                bindWechat();
                break;
            case R.id.mine_invite_friend_layout:
                showInviteFriendDialog();
                break;
            case R.id.mine_friend_list_layout:
                FriendListActivity.start(getActivity());
                break;
            case R.id.coin_layout:
            // Both the coin area and the coin-record row open the same record screen.
            case R.id.coin_record_layout:
                CoinRecordActivity.start(getActivity());
                break;
            case R.id.mine_question_layout:
                startActivity(new Intent(getActivity(), QaActivity.class));
                break;
            case R.id.mine_setting_layout:
                SettingActivity.launch(getContext());
                Analytics.getInstance().onEvent("setting_click");
                break;
            case R.id.mine_earn_coin_layout:
                AccountInfo info = UserManager.getAccount();
                // Shares the invite code as text, and only when an account is present.
                if (info != null) {
                    IntentUtils.shareText(getActivity(), info.inviteCode);
                }
                break;
            case R.id.withdraw_record_layout:
                WithdrawActivity.launch(getContext());
                break;
        }
    }

    /**
     * 邀请好友
     */
    private void showInviteFriendDialog() {
        InviteDialog dialog = new InviteDialog(getActivity());
        dialog.setListener(new InviteDialogListener(this));
        dialog.setCoin(FloatCoinConfig.getInviteCoin());
        dialog.setMoney(FloatCoinConfig.getInviteMoney());
        dialog.show();
    }

    /**
     * 刷新好友数量
     */
    private void refreshFriendCount() {
        int spCount = SpHelper.getInt(SpKeys.key_last_friend_count, 0);
        // Badge shows the increase over the stored count: 5 friends against a stored 3 gives "+2".
        // An equal or smaller count hides it.
        if (friendCount > spCount) {
            friendCountTv.setVisibility(View.VISIBLE);
            friendCountTv.setText(String.format(Locale.getDefault(), "+%d", friendCount - spCount));
        } else {
            friendCountTv.setVisibility(View.GONE);
        }
        int invite = SpHelper.getInt(SpKeys.key_friend_invite_state, 0);
        // State 2 hides the friend-invite input row. Any other value, including the default 0,
        // shows it.
        if (invite == 2) {
            inputFriendInviteLayout.setVisibility(View.GONE);
        } else {
            inputFriendInviteLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 输入邀请码成功
     */
    public void showInputInviteCodeReward() {
        // Requests the "new_user_invite_task" reward using the configured invite coin amount.
        // InviteTaskCallback handles the result.
        ApiClient.requestReward(this, "new_user_invite_task", FloatCoinConfig.getInviteCoin(), 0, "输入邀请码奖励", new InviteTaskCallback(this));
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        AccountHelper.bindWechat(this, "mine",  new BindWechatCallback(this));
    }

    /**
     * 复制邀请码
     */
    private void copyInviteCode() {
        // Returns silently when the code is empty or null, so no empty clip is written.
        if (TextUtils.isEmpty(inviteCode)) return;
        //获取剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("Label", inviteCode);
        // 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.show(String.format(Locale.getDefault(), "邀请码：%s已复制到剪切板", inviteCode));
    }

    /**
     * 加载用户任务
     */
    private void loadUserTasks() {
        ApiClient.loadTasks(this, false, false, null, new UserTasksCallback(this));
    }

    /**
     * feedback 初始化反馈界面
     */
    private void initFeedback() {
        // The cloud JSON's showType picks the entry: 1 opens the default feedback, 2 opens the
        // Udesk activity, and 3 hides the entry. The built-in default selects type 2.
        String feedbackConfig = CloudMatch.get().getCloudConfig("feedback_cloud_key", "{\"showType\":2,\"domain\":\"feedback.example\",\"appId\":\"YOUR_UDESK_APP_ID\",\"appKey\":\"YOUR_UDESK_APP_KEY\"}");

        FeedbackConfig config = JsonUtils.fromJson(feedbackConfig, FeedbackConfig.class);
        // If the JSON parses to null, the type falls back to 3 and the entry stays hidden.
        int feedbackShowType = 3;
        if (config != null) {
            feedbackShowType = config.showType;
        }

        // Hidden first, so any showType other than 1, 2 or 3 leaves the entry hidden.
        mineFeedbackLayout.setVisibility(View.GONE);
        switch (feedbackShowType) {
            case 1:
                mineFeedbackLayout.setVisibility(View.VISIBLE);
                mineFeedbackLayout.setOnClickListener(view -> {
                    AccountInfo userinfo = UserManager.getAccount();
                    if (userinfo != null) {
                        // The user id is set on every click when an account exists, before the
                        // default feedback screen opens.
                        FeedbackHelper.setUserId(userinfo.userId);
                    }
                    FeedbackHelper.openDefaultFeedback();
                });

                break;
            case 2:
                // Type 2 needs a non-empty domain, appId and appKey. If any is missing, a warning
                // is logged and the entry stays hidden.
                if (config == null || TextUtils.isEmpty(config.domain) || TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.appKey)) {
                    DatiLog.warn("Udesk 参数错误, 无法展示反馈界面");
                } else {
                    mineFeedbackLayout.setVisibility(View.VISIBLE);
                    mineFeedbackLayout.setOnClickListener(view -> UdeskFeedbackActivity.startFeedback(getActivity(), config.domain, config.appId, config.appKey));
                }
                break;
            case 3:
                mineFeedbackLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void refreshUserInfo() {
        AccountInfo info = UserManager.getAccount();
        // The avatar loads only for a WeChat-bound account with a non-empty URL, cropped round
        // using a 360 corner radius.
        if (info != null && info.wechat != null && !TextUtils.isEmpty(info.avatarUrl)) {
            CircleCropTransform transform = CircleCropTransform.create(new CornerRadius(360));
            ImageRequestBuilder<Drawable> requestBuilder = ImageLoader.with(this).load(info.avatarUrl);
            requestBuilder.transform(transform);
            requestBuilder.into(mainMineAvatarImg);
        }
        if (info != null) {
            mineUserNameTv.setText(info.userName);
            mineCurrentCoinTv.setText(String.format(Locale.getDefault(), "%d", info.coin));
            // Cash is coins divided by 10000, shown with two decimals: 15000 coins gives "1.50".
            float money = info.coin / 10000F;
            mineCurrentCashTv.setText(String.format(Locale.getDefault(), "%.2f", money));
        }
    }

    private void requestTaskReward(String taskKey, String amount, String title) {
        // Forwards the task key, amount string and title to ApiClient.doubleCoin with a fixed
        // argument of 2. MineTaskRewardCallback handles the result.
        ApiClient.doubleCoin(this, taskKey, amount, 2, title, new MineTaskRewardCallback(this));
    }
}
