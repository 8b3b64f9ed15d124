package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;
import unnamed.AccountInfo;
import unnamed.AdHelper;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.AppConfig;
import unnamed.DataCallback;
import unnamed.UserManager;

/** The 任务 tab's tests: the backend and ad stand-ins, a signed-in user, and waiting on both. */
public abstract class TaskTabRig {
    BackendServer server;
    final ApiClient.ApiListener host = new ApiClient.ApiListener() {
        @Override public void onLoadingStart(String msg) { }
        @Override public void onLoadingEnd() { }
        @Override public boolean isHostFinishing() { return false; }
    };

    @Before
    public void startStandIns() throws Exception {
        server = new BackendServer().start();
        ApiUrls.setBaseUrl(server.baseUrl());
        UserManager.setAccount(null);
        Paid<AccountInfo> login = new Paid<AccountInfo>() { };
        ApiClient.requestReward(host, 0, System.currentTimeMillis(), true, login);
        await(() -> login.data != null);
        UserManager.setAccount(login.data);
        TorneRelAdLoader.sRewardedVideoAds.clear();
        AppConfig.setupUnitWithTag("common");
        TorneRelAds.getDefault().initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                new TorneRelAdsConfiguration.Builder(org.robolectric.RuntimeEnvironment.getApplication())
                        .appId("wesdk_dati").serverUrl(server.baseUrl()).build());
    }

    @After
    public void stopStandIns() {
        server.stop();
    }

    /** Pays a task on the server as the screens do. */
    void pay(String key, int coins) {
        Paid<Object> paid = new Paid<Object>() { };
        ApiClient.requestReward(host, key, coins, 0, key, paid);
        await(() -> paid.data != null);
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitVideo(String slot) {
        await(() -> AdHelper.isAdReady(slot));
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static class Paid<T> extends DataCallback<T> {
        T data;

        @Override public void onSuccess(T data) { this.data = data; }
        @Override public void onError(int code, String msg) { fail(code + " " + msg); }
    }
}
