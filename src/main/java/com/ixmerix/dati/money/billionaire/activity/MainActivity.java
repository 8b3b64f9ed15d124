/*
 * Hosts the app's main screen: a ViewPager of fragments with three tab layouts, a guest or user
 * sign-in at start, a double-press back exit, and an exit interstitial driven by EventBus events.
 * onCreate binds the views, registers with EventBus, builds the pages and only then the tabs,
 * refreshes account status, and listens for system-dialog-close broadcasts. onDestroy undoes the
 * registrations and the view binding. Callbacks outside the class set needRefresh and read
 * punchFragment through static helpers, and onRestart consumes that flag. exitAd holds the loaded
 * interstitial between the load event and the show event.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.ixmerix.dati.money.billionaire.fragment.MineFragment;
import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.CloseDialogReceiver;
import unnamed.DailyLimitManager;
import unnamed.EventBusHelper;
import unnamed.ExitEvent;
import unnamed.LevelManager;
import unnamed.DatiLog;
import unnamed.RewardCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabPageChangeListener;
import unnamed.TimeUtils;
import unnamed.UserInfoCallback;
import unnamed.UserManager;
import unnamed.AccountInfo;

public class MainActivity extends _BaseActivity {
    public Unbinder unbinder;
    public LinearLayout[] mainViewPagerLayouts;
    public TextView[] mainViewPagerTexts;
    public ImageView[] mainViewPagerButtons;
    public ViewPager mainViewPager;

    /**
     * Filled once in setupFragments and shared with the pager adapter, so its order and size are
     * the pager's pages.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Serves pages straight from the shared list, so list order is page order: DatiFragment first,
     * then the optional TaskFragment, then MineFragment and the punch page.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // Keeps the caller's list itself rather than a copy, so getCount follows whatever the
            // list holds.
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public final void setupFragments() {
        fragments.add(new DatiFragment());
        int appVersion = AppVersionUtils.getVersionCode(this);
        String default_cloud_config = "true";
        // For version code 12 on channel x the key is version_open_12_x. The task page is kept
        // only on an exact, case-sensitive match with "true", which is also the fallback passed to
        // getCloudConfig. Any other value hides the second tab.
        String key = "version_open_" + appVersion + "_" + AppChannel.channel;
        String hasTask = CloudMatch.get().getCloudConfig(key, default_cloud_config);
        if (default_cloud_config.equals(hasTask)) {
            fragments.add(new TaskFragment());
        } else {
            // Hiding tab layout 1 is also the signal that setupTabs' click handler reads to shift
            // the later tab down by one page.
            mainViewPagerLayouts[1].setVisibility(View.GONE);
        }

        fragments.add(new MineFragment());
        // The punch page always comes last, and no tab click selects it: tabs map to pages 0 to 2
        // with the task page and to pages 0 and 1 without it. The field keeps it for
        // getPunchFragment.
        fragments.add(punchFragment = new PunchFragment());
        // A limit of 3 keeps every page in memory, whether three or four pages were added.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
    }

    public final void setupTabs() {
        for (int i = 0; i < mainViewPagerLayouts.length; i++) {
            // Captured per iteration so each click handler reports and selects its own tab.
            final int tabIndex = i;
            mainViewPagerLayouts[i].setOnClickListener(view -> {
                Map<String, String> params = new HashMap<>();
                String key = "tab";
                // The label stays empty for any index past 2.
                String value = "";
                if (tabIndex == 0) {
                    value = "答题";
                } else if (tabIndex == 1) {
                    value = "任务";
                } else if (tabIndex == 2) {
                    value = "我的";
                }
                params.put(key, value);
                Analytics.getInstance().onEvent("home_tab", params);
                // With the task tab hidden, the third tab is page 1 (the punch page comes last).
                mainViewPager.setCurrentItem(mainViewPagerLayouts[1].getVisibility() == View.GONE && tabIndex > 0 ? tabIndex - 1 : tabIndex);
            });
        }
        mainViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Init
        mainViewPagerButtons[0].setSelected(true);
        // setCurrentItem relies on the adapter that setupFragments installed, which is why
        // onCreate calls setupFragments first.
        mainViewPager.setCurrentItem(0);
        mainViewPagerTexts[0].setSelected(true);
    }

    public final void refreshStatus() {
        AccountInfo account = UserManager.getAccount();
        // A signed-in account only needs its id handed to LevelManager and its profile fetched
        // again. Without an account, a guest sign-in is sent.
        if (account != null) {
            LevelManager.getInstance().setUserId(account.userId);
            refreshUserInfo();
        } else {
            long startTime = TimeUtils.getStartTime();
            long now = System.currentTimeMillis();
            // Elapsed milliseconds since TimeUtils' start time are scaled by 10000 per day, so
            // 43,200,000 ms (half a day) gives 5000. With a limit of 3000, min is 3000 and the
            // flag max > days is false. With a limit of 8000, min is 5000 and the flag is true.
            int days = (int) ((now - TimeUtils.getStartTime()) / 86400000f * 10000);
            int max = DailyLimitManager.getInstance().getLimit();
            int min = Math.min(days, max);
            ApiClient.signInGuest(
                    this,
                    min <= 0 ? 0 : min,
                    startTime,
                    max > days,
                    new RewardCallback(this));
        }
    }

    public final void refreshUserInfo() {
        ApiClient.fetchUserInfo(this, false, new UserInfoCallback(this));
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_layout);
        // Binding must come before setupFragments and setupTabs, which index the bound tab arrays
        // and use the pager.
        unbinder = ButterKnife.bind(this);
        // register EventBus
        EventBusHelper.getInstance().register(this);
        Analytics.getInstance().onEvent("app_open");
        setupFragments();
        setupTabs();

        refreshStatus();

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(closeDialogReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        try {
            unregisterReceiver(closeDialogReceiver);
        } catch (IllegalArgumentException e) {
            // Registration in onCreate may have failed.
            e.printStackTrace();
        }
        super.onDestroy();
        // Bound fields become null only here, after super.onDestroy has returned.
        unbinder.unbind();
    }

    /**
     * Set from outside through setNeedRefresh. onRestart then refreshes status once and clears the
     * flag.
     */
    public boolean needRefresh = false;
    public AdManager.ExitAd exitAd;
    /**
     * Holds the last ad passed to showExitAd, even when that ad was null or not ready.
     */
    public AdManager.ExitAd pendingExitAd;

    public BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);

    // 双击返回
    public long lastBackPressTime = 0;

    // Lets callbacks outside this class set the refresh flag.
    public static boolean setNeedRefresh(MainActivity activity, boolean needRefresh) {
        // Returns the value it stored, so a caller can use the assignment inline.
        activity.needRefresh = needRefresh;
        return needRefresh;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always lands here. Presses at
            // 10,000 ms and 11,500 ms are 1,500 ms apart and exit, while a second press at 12,500
            // ms only shows the toast again.
            if (now - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次返回键退出.", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the press, so the activity stays open.
                return true;
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("time", "time_0");
                Analytics.getInstance().onEvent("exit_time", params);
                EventBusHelper.getInstance().post(new ExitEvent());
                finish();
            }
        }
        // An exiting press also falls through to super.onKeyDown after finish has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(final AdEvent event) {
        if (event == null) {
            return;
        }
        // Only events addressed to this activity or to ActExitGuideDialog by canonical class name
        // are handled; all others are ignored.
        if (TextUtils.equals(event.target, MainActivity.class.getCanonicalName())
                || TextUtils.equals(event.target, ActExitGuideDialog.class.getCanonicalName())) {
            if (event.type == AdEvent.AdEventType.LOAD_AD) {
                DatiLog.log("加载退出插屏");
                // An existing ad is reused unless it reports that it needs reloading, so repeated
                // load events do not start new loads.
                if (exitAd == null || exitAd.needsReload()) {
                    exitAd = AdManager.getInstance().loadInterstitial(this, AppConfig.adUnit.getExitAdPlacement());
                }
            } else if (event.type == AdEvent.AdEventType.SHOW_AD) {
                DatiLog.log("显示退出插屏");
                if (!isFinishing()) {
                    showExitAd(exitAd);
                    // Cleared after the show attempt, whether or not the ad was ready, so the next
                    // load event loads a fresh ad.
                    exitAd = null;
                }
            }
        }
    }

    @Override public void onRestart() {
        super.onRestart();
        if (needRefresh) {
            refreshStatus();
            needRefresh = false;
        }
    }

    /**
     * Assigned in setupFragments, so it is null until onCreate has run that method.
     */
    public PunchFragment punchFragment;

    // Lets callbacks outside this class reach the punch fragment.
    public static PunchFragment getPunchFragment(MainActivity activity) {
        return activity.punchFragment;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public final boolean showExitAd(AdManager.ExitAd adObject) {
        if (isFinishing()) {
            return false;
        }
        // return false will not show ad
        pendingExitAd = adObject;
        // Only a non-null ad that reports ready is shown, and the result of its show call is
        // returned.
        if (pendingExitAd != null && pendingExitAd.isReady()) {
            return pendingExitAd.show(this);
        }
        return false;
    }
}
