// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the "1.0" interstitial. A load
// fills at once (a started SDK, an app id and a position id are needed); a show opens, exposes and
// closes the ad. Every callback is posted to the main thread.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String appId;
    public final String posId;
    public InterstitialADListener listener;
    public boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        final boolean ok = GDTADManager.getInstance().appId != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
        loaded = ok;
        final InterstitialADListener l = listener;
        handler.post(() -> {
            if (ok) {
                l.onADReceive();
            } else {
                l.onNoAD(new AdError(5004, "no ad for position " + posId));
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final InterstitialADListener l = listener;
        handler.post(() -> {
            l.onADOpened();
            l.onADExposure();
            handler.post(l::onADClosed);
        });
    }

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
