// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves: settings passed to the
// SDK (e.g. "gdpr.consent"); commit hands them over.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    public static final Map<String, Object> sCommitted = new HashMap<>();
    public final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (sCommitted) {
            sCommitted.putAll(values);
        }
    }
}
