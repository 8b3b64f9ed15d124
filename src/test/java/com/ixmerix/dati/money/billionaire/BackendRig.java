package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import unnamed.AccountInfo;
import unnamed.AdHelper;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.AppConfig;
import unnamed.DataCallback;
import unnamed.UserManager;

/** Tests against the backend stand-in: the server, a guest signed in as MainActivity does, and waiting on them. */
public abstract class BackendRig {
    protected BackendServer server;
    protected AccountInfo me;
    protected final ApiClient.ApiListener host = new ApiClient.ApiListener() {
        @Override public void onLoadingStart(String msg) { }
        @Override public void onLoadingEnd() { }
        @Override public boolean isHostFinishing() { return false; }
    };

    /** An activity that shows one fragment alone, as a page of MainActivity's pager. */
    public abstract static class FragmentHost<F extends Fragment> extends FragmentActivity {
        public final F fragment = create();

        protected abstract F create();

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        }
    }

    @Before
    public void signIn() throws Exception {
        // The bound click listeners share one "enabled" flag, which a click leaves off until the
        // main looper runs; a test that ended with a click may have left it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = new BackendServer().start();
        ApiUrls.setBaseUrl(server.baseUrl());
        beforeSignIn();
        UserManager.setAccount(null);
        Reply<AccountInfo> login = new Reply<AccountInfo>() { };
        ApiClient.signInGuest(host, coins(), System.currentTimeMillis(), true, login);
        await(() -> login.data != null);
        me = login.data;
        UserManager.setAccount(me);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The coins the guest starts with. */
    protected int coins() {
        return 0;
    }

    protected void beforeSignIn() {
    }

    /** Sets the device's and the server's clock to a local time. */
    protected void at(String time) {
        long millis = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        SystemClock.setCurrentTimeMillis(millis);
        server.clock = Clock.fixed(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    /** The ad SDK as SplashActivity.initAdSdks sets it up, with the ad server set to the stand-in. */
    protected void startAds() {
        TorneRelAdLoader.sRewardedVideoAds.clear();
        TorneRelAdLoader.sInterstitialAds.clear();
        AppConfig.setupUnitWithTag("common");
        TorneRelAds.getDefault().initialize(RuntimeEnvironment.getApplication(), new TorneRelAdsConfiguration.Builder(
                RuntimeEnvironment.getApplication()).appId("wesdk_dati").serverUrl(server.baseUrl()).build());
    }

    protected static void await(BooleanSupplier done) {
        await(done, 0);
        idle();
    }

    /** Runs the main looper, its clock moving stepMillis a spin, until done. */
    protected static void await(BooleanSupplier done, long stepMillis) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The newest dialog of the class that is showing, or null. */
    @SuppressWarnings("unchecked")
    protected static <D extends Dialog> D showing(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (D) dialogs.get(i);
            }
        }
        return null;
    }

    protected static void awaitVideo(String slot) {
        await(() -> AdHelper.isAdReady(slot));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static class Reply<T> extends DataCallback<T> {
        public T data;

        @Override public void onSuccess(T data) { this.data = data; }
        @Override public void onError(int code, String msg) { fail(code + " " + msg); }
    }
}
