/*
 * Runs the app's first screen. It applies a remote default for tili, caps the saved value, and
 * builds a PolicyDialog whose listener classes decide what follows consent.
 * onRequestPermissionsResult starts tracing, then initAdSdks, then checkReviewMode. That order
 * matters because checkReviewMode may replace the ad units that initAdSdks set from the channel,
 * and then loads the splash ad with whichever units are current. onResume runs any stored
 * pendingAction once and clears it.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tencent.stat.StatConfig;
import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.DatiConstants;
import unnamed.PolicyDialog;
import unnamed.PermissionUtils;
import unnamed.PrivacyAgreeListener;
import unnamed.FirstRunPrivacyListener;
import unnamed.SplashAdListener;
import unnamed.SplashShowListener;
import unnamed.SpHelper;
import unnamed.TimeUtils;

public class SplashActivity extends Activity {

	public RelativeLayout splashAdContainer;

	public SplashAd splashAd;
	public boolean paused = false;
	public Runnable pendingAction;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_splash_layout);
		ButterKnife.bind(this);

		// The current default is passed as the fallback, and stays when the property holds no
		// decimal integer.
		try {
			DatiConstants.maxTili =
					Integer.parseInt(StatConfig.getCustomProperty(
							"default_tili",
							String.valueOf(DatiConstants.maxTili)));
		} catch (NumberFormatException ignored) {
		}

		// Cap the saved tili at the configured default
		int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
		// If nothing is saved, getInt returns the cap itself and nothing is written; a lower saved
		// value is kept.
		if (tili > DatiConstants.maxTili) {
			SpHelper.putInt("tili", DatiConstants.maxTili);
		}

		// Without saved consent the first-run dialog is shown. With consent, the dialog is only
		// built and given its listeners here.
		if (!SpHelper.getBoolean("sp_is_agree_privacy", false)) {
			PolicyDialog.Builder builder = new PolicyDialog.Builder(this);
			builder.setListener(new FirstRunPrivacyListener(this));
			builder.build().show();
		} else {
			PolicyDialog.Builder builder = new PolicyDialog.Builder(this);
			builder.setListener(new PrivacyAgreeListener(this));
			PolicyDialog client = builder.build();
			client.setListener(new SplashShowListener(this, client));
		}
	}

	public final void initAdSdks() {
		try {
			// A failing TTAdSdk init is printed and skipped so that unit setup and the second SDK
			// still initialise.
			TTAdSdk.init(this, new TTAdConfig.Builder()
					.appId(getString(R.string.tt_app_id))
					.useTextureView(true)
					.appName(TimeUtils.getAppName(this))
					.allowShowNotify(true)
					.allowShowPageWhenScreenLock(true)
					.debug(false)
					.directDownloadNetworkType(1, 2, 3, 4, 5)
					.supportMultiProcess(false)
					.build());
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppConfig.setupUnitWithTag(AppChannel.getInstance().channel);

		TorneRelAds.getDefault().setLogEnable(false);
		TorneRelAds.getDefault().setGdprConsent(true);
		TorneRelAdsConfiguration configuration =
				new TorneRelAdsConfiguration.Builder(this)
						.appId(getString(R.string.wesdk_app_id))
						.build();
		TorneRelAds.getDefault().initialize(this, configuration);
	}

	// Uses the review ad units when this version is not opened in the cloud config
	public final void checkReviewMode() {
		// For example, version code 12 and channel xyz give the key version_open_12_xyz.
		String configKey = "version_open_" + AppVersionUtils.getVersionCode(this) + "_" + AppChannel.channel;
		// With no cloud value, the default "true" keeps the channel's units; only a value other
		// than "true" switches to the review set.
		String flag = CloudMatch.get().getCloudConfig(configKey, "true");

		if (!"true".equals(flag)) {
			AppConfig.setupUnitWithTag("shenhe");
		}

		loadSplashAd();
	}

	public final void loadSplashAd() {
		splashAd = AdManager.getInstance().loadAd(this,
				AppConfig.adUnit.getSplashSlot(),
				splashAdContainer,
				new SplashAdListener(this));
	}

	/**
	 * Returns true when both permissions are held. Otherwise it requests the missing ones with
	 * code 1024 and returns false, leaving the follow-up to onRequestPermissionsResult.
	 */
	public final boolean checkPermissions() {
		List<String> permissions = new ArrayList<>();
		if (!PermissionUtils.hasReadPhoneState(SplashActivity.this)) {
			permissions.add(android.Manifest.permission.READ_PHONE_STATE);
		}
		if (!PermissionUtils.hasWriteStorage(SplashActivity.this)) {
			permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permissions.size() == 0) {
			return true;
		}
		String[] array = new String[permissions.size()];
		permissions.toArray(array);
		PermissionUtils.requestPermissions(this, array, 1024);
		return false;
	}

	/**
	 * Everything for code 1024 runs whatever was granted or denied, so the SDKs start even if both
	 * permissions are refused.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1024) {
			StatService.autoTrace(this);
			initAdSdks();
			checkReviewMode();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		// An action stored while the screen was paused runs once here and is then cleared, so it
		// cannot run again on a later resume.
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}

	/**
	 * A static entry point that lets code holding a SplashActivity trigger goToMain.
	 */
	public static void goToMainFor(SplashActivity activity) {
		activity.goToMain();
	}

	public final void goToMain() {
		// When this screen is not the task root it only closes, without starting MainActivity.
		if (!isTaskRoot()) {
			finish();
			return;
		}

		// Without consent goToMain does nothing, and the splash stays open.
		if (!SpHelper.getBoolean("sp_is_agree_privacy", false)) {
			return;
		}

		MainActivity.start(this);
		finish();
	}

}
