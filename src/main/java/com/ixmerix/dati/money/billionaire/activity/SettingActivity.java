/*
 * Shows the settings screen: a version label, an account-security row, and rows that open the
 * about, policy, account and settlement pages. The account-security row is visible only to a user
 * who has a token. SettingActivity_ViewBinding wires the row clicks to listener classes, which are
 * built with the binding and this activity. The policy dialog is built once in onCreate and shared
 * by both policy rows.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import java.util.Locale;

import unnamed.PolicyDialog;
import unnamed.PolicyDialogListener;
import unnamed.Reporter;
import unnamed.ToastUtil;
import unnamed.UserData;
import unnamed.UserManager;

public class SettingActivity extends _BaseActivity {


	public TextView settingCurrentVersion;
	public RelativeLayout settingSafeLayout;
	public RelativeLayout settingSettleLayout;
	public PolicyDialog policyDialog;

	public static void launch(Context from) {
        Intent launch = new Intent(from, SettingActivity.class);
        from.startActivity(launch);
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting_layout);
		ButterKnife.bind(this);
		settingCurrentVersion.setText(String.format(Locale.getDefault(),"v%s","1.2.8"));
		UserData user = UserManager.getCurrentUser();
		// A user with no token is treated the same as no user, so the row is hidden.
		if(user != null && user.token != null){
			settingSafeLayout.setVisibility(View.VISIBLE);
		}else{
			settingSafeLayout.setVisibility(View.GONE);
		}

		PolicyDialog.Builder builder = new PolicyDialog.Builder(this);
		builder.setListener(new PolicyDialogListener(this));
		policyDialog = builder.build();
	}

	/**
	 * The overload with no arguments only closes the screen.
	 */
	public void onViewClicked() {
		finish();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.setting_about_layout:
				Reporter.getInstance().report("about_us");
				AboutActivity.start(this);
				break;
			case R.id.setting_check_layout:
				// Shows a fixed toast and makes no version check.
				ToastUtil.show("已经是最新版了");
				break;
			case R.id.setting_proxy_layout:
				Reporter.getInstance().report("private_policy");
				policyDialog.showPrivacyPolicy();
				break;
			case R.id.setting_user_layout:
				Reporter.getInstance().report("user_service_policy");
				policyDialog.showUserPolicy();
				break;
			case R.id.setting_safe_layout:
				Reporter.getInstance().report("account");
				UserInfoActivity.launch(this);
				Reporter.getInstance().report("account_security_click");
				break;
			case R.id.setting_settle_layout:
				// Opens the settlement agreement in the in-app web page with a fixed title.
				CommonWebActivity.open(this,"结算协议","http://www.agreement-host.example/remoteconf_files/withdraw_agreement.html",-1);
				break;
			default:
				break;
		}
	}
}
