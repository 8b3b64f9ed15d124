package com.ixmerix.dati.money.billionaire.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmerix.dati.money.billionaire.BackendRig;

import org.junit.Before;

import unnamed.ApiClient;

/** The 任务 tab's tests: the backend and ad stand-ins, a signed-in user, and waiting on both. */
public abstract class TaskTabRig extends BackendRig {
    @Before
    public void startStandIns() {
        startAds();
    }

    /** Pays a task on the server as the screens do. */
    void pay(String key, int coins) {
        Reply<Object> paid = new Reply<Object>() { };
        ApiClient.requestReward(host, key, coins, 0, key, paid);
        await(() -> paid.data != null);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
