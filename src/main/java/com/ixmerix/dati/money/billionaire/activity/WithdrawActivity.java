/*
 * Shows the coin balance as money, lets the user pick one of three withdrawal amounts and tick an
 * agreement box, and moves toward the withdraw check screen when local checks pass. onCreate binds
 * the views, fills the balance and agreement link in initView, then checkUserState picks the
 * default amount and closes the screen if there is no account or no WeChat id. Clicks reach
 * onViewClicked through the generated binding, and the withdraw click runs onWithdrawClicked,
 * which checks agreement and balance before calling ApiClient.checkWithdrawCondition. Coins
 * convert to money at 10,000 coins per unit throughout, and selectedMoney is the state shared by
 * the balance check, the tips dialog and goToWithdrawCheck.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.InvalidInviteDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.TipsNotEnoughDialog;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountInfo;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.FeedbackConfig;
import unnamed.JsonUtils;
import unnamed.ToastUtil;
import unnamed.UserManager;
import unnamed.WithdrawLoginListener;

public class WithdrawActivity extends _BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which nulls the bound
     * view fields.
     */
    public Unbinder unbinder;

    public ImageView back;
    public TextView withdrawTotalMoney;
    public TextView withDrawMoneyTextView;
    public LinearLayout withDraw100;

    public TextView withdrawAgreeUrl;

    public ConstraintLayout withDrawBottomLayout;
    public LinearLayout withDraw20;

    /**
     * Amount in money units; selectAmount only ever sets 100, 200 or 300, and it must not exceed
     * coins / 10000 for a withdraw to go ahead.
     */
    public int selectedMoney = 100;
    public LinearLayout withDraw50;
    public ImageView read;
    public ImageView feedback;
    /**
     * Starts true, so a user can withdraw without tapping the box; the read click toggles it and
     * onWithdrawClicked refuses while it is false.
     */
    public boolean agreeChecked = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_layout);
        // Must follow setContentView so the views exist; every view field is null until this
        // returns.
        unbinder = ButterKnife.bind(this);

        Analytics.getInstance().onEvent("withdraw_enter");

        // initView only sets texts and the link; checkUserState then selects the first amount
        // without a dialog and may finish the activity.
        initView();
        checkUserState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.with_draw_draw:
                onWithdrawClicked();
                break;
            case R.id.withDraw_20:
                // Position 1 maps to 100, 2 to 200 and 3 to 300; passing true lets selectAmount
                // show the not-enough dialog.
                selectAmount(1, true);
                break;

            case R.id.withDraw_50:
                selectAmount(2, true);
                break;

            case R.id.withDraw_100:
                selectAmount(3, true);
                break;
            case R.id.feedback:
                // The second argument is the default JSON used by the remote config lookup; the
                // parsed domain, app id and key are passed straight to the feedback screen.
                FeedbackConfig feedbackConfig = JsonUtils.fromJson(CloudMatch.get().getCloudConfig("feedback_cloud_key", "{\"showType\":2,\"domain\":\"tenant.feedback.example\",\"appId\":\"YOUR_APP_ID\",\"appKey\":\"YOUR_APP_KEY\"}"), FeedbackConfig.class);
                UdeskFeedbackActivity.startFeedback(this, feedbackConfig.domain, feedbackConfig.appId, feedbackConfig.appKey);
                break;
            case R.id.read:
                // Only the image changes here; the flag itself is read later by onWithdrawClicked.
                agreeChecked = !agreeChecked;
                if(agreeChecked){
                    read.setImageResource(R.drawable.read_select);
                }else{
                    read.setImageResource(R.drawable.read_unselect);
                }
                break;
        }

    }


    /**
     * Runs three gates in order: agreement ticked, then enough balance for selectedMoney, then the
     * server check; each failed local gate shows a toast, logs a status event and returns.
     */
    public final void onWithdrawClicked() {
        if(!agreeChecked){
            ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
            // Analytics errors are caught and printed so they never stop the toast-and-return
            // path.
            try {
                HashMap<String, String> properties = new HashMap<>();
                properties.put("status", "not agree privacy");
                Analytics.getInstance().onEvent("withdraw_goto_next", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // e.g. 1,500,000 coins gives 150.0, enough for 100 but not for 200.
        float current = UserManager.getCoinCount() / 10000f;
        if (selectedMoney > current) {
            // 金额不足
            Toast.makeText(this, "金币余额不足，无法提现", Toast.LENGTH_SHORT).show();
            try {
                HashMap<String, String> properties = new HashMap<>();
                properties.put("status", "not enough coin");
                Analytics.getInstance().onEvent("withdraw_goto_next", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Both local checks have passed; the server decides the rest and WithdrawLoginListener
        // receives its answer with a reference to this activity.
        ApiClient.checkWithdrawCondition(this, false, null, new WithdrawLoginListener(this));
    }

    /**
     * Sets the default amount, shows the bottom layout by balance, and closes the screen when the
     * user has no account or no bound WeChat id.
     */
    public final void checkUserState() {
        selectAmount(1, false);
        float current = UserManager.getCoinCount() / 10000f;
        // Visible only from 1,000,000 coins (100.0) up; 999,999 coins give 99.9999 and hide it.
        if (current >= 100f) {
            withDrawBottomLayout.setVisibility(View.VISIBLE);
        } else {
            withDrawBottomLayout.setVisibility(View.GONE);
        }

        AccountInfo accountInfo = UserManager.getAccount();
        if (accountInfo == null) {
            ToastUtil.show("您还未登录, 请先登录");
            // finish() does not end this method, so the return is needed before accountInfo is
            // read.
            finish();
            return;
        }

        // A null or empty open id both count as not bound.
        if (TextUtils.isEmpty(accountInfo.weChatOpenId)) {
            ToastUtil.show("您还未绑定微信, 请先去绑定微信");
            finish();
        }
    }

    public final void initView() {
        float current = UserManager.getCoinCount() / 10000f;
        // e.g. 123,456 coins gives 12.3456, shown as ¥12.35; digits follow the default locale.
        withdrawTotalMoney.setText(String.format(Locale.getDefault(), "¥%.2f", current));
        // Opens the settlement agreement page in the in-app web activity.
        withdrawAgreeUrl.setOnClickListener(v -> {
            CommonWebActivity.open(this, "结算协议", "http://www.app-host.example/remoteconf_files/withdraw_agreement.html", -1);
        });
        withdrawAgreeUrl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Highlights one of the three option layouts, writes the amount label and sets selectedMoney;
     * any position other than 1 to 3 changes nothing.
     */
    public final void selectAmount(int position, boolean click) {
        switch (position) {
            case 1:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("100");
                selectedMoney = 100;
                if (click) {
                    showNotEnoughDialog();
                }
                break;
            case 2:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("200");
                selectedMoney = 200;
                if (click) {
                    showNotEnoughDialog();
                }
                break;
            case 3:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_select);
                withDrawMoneyTextView.setText("300");
                selectedMoney = 300;
                if (click) {
                    showNotEnoughDialog();
                }
                break;
        }
    }

    /**
     * Shows the tips dialog only when the selected amount exceeds the balance, e.g. 300 selected
     * with 2,000,000 coins (200.0).
     */
    public final void showNotEnoughDialog() {
        float current = UserManager.getCoinCount() / 10000f;
        if (selectedMoney > current) {
            TipsNotEnoughDialog dialog = new TipsNotEnoughDialog(this);
            dialog.show();
        }
    }

    /**
     * The counts are set on the dialog before it is shown.
     */
    public final void showInvalidInviteDialog(int sameDeviceCount, int sameIpCount) {
        InvalidInviteDialog dialog = new InvalidInviteDialog(this);
        dialog.updateCounts(sameDeviceCount, sameIpCount);
        dialog.show();
    }

    /**
     * Logs an ok status event, then maps selectedMoney to its withdraw key and launches the check
     * screen with key and amount.
     */
    public final void goToWithdrawCheck(int score) {
        try {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("status", "ok");
            Analytics.getInstance().onEvent("withdraw_goto_next", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each selectable amount has its own withdraw key
        String paramKey = "no_limit_100";
        // Any amount other than 200 or 300 keeps the 100 key.
        if (selectedMoney == 200) {
            paramKey = "no_limit_200";
        } else if (selectedMoney == 300) {
            paramKey = "no_limit_300";
        }
        WithDrawCheckActivity.launch(this, paramKey, selectedMoney);
    }

    /**
     * Starts this screen from any context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }
}
