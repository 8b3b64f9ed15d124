// Stand-in for the Sigmob ad SDK (com.sigmob.windad): what its shared full-screen and rewarded
// videos have in common. A placement loads at once (a started SDK and a placement id are needed); a
// show plays start, end and close. Every callback is posted to the main thread.
package com.sigmob.windad;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class WindVideoAd<L> {
    protected static final int LOADED = 0, LOAD_ERROR = 1, PLAY_START = 2, PLAY_END = 3, CLOSED = 4;
    final Set<String> readyPlacements = new HashSet<>();
    protected L listener;

    /** Calls the listener's method for the event. */
    protected abstract void fire(L l, int event, String pid, WindAdError error);

    protected void load(final String pid) {
        final boolean ok = WindAds.sharedAds().appId != null && !TextUtils.isEmpty(pid);
        if (ok) {
            readyPlacements.add(pid);
        }
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    fire(listener, LOADED, pid, null);
                } else {
                    fire(listener, LOAD_ERROR, pid, new WindAdError(500, "no ad for placement " + pid));
                }
            }
        });
    }

    public boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    protected void play(String pid) {
        if (!readyPlacements.remove(pid)) {
            throw new IllegalStateException("placement not ready: " + pid);
        }
        play(listener, pid, PLAY_START);
    }

    void play(final L l, final String pid, final int event) {
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                fire(l, event, pid, null);
                if (event < CLOSED) {
                    play(l, pid, event + 1);
                }
            }
        });
    }
}
