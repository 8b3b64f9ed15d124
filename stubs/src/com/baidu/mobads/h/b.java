// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: the view an ad is
// drawn in; it keeps its settings, callback and ad instance.
package com.baidu.mobads.h;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

import unnamed.AdInstanceInfo;
import unnamed.AdViewCallback;

public class b extends FrameLayout {
    public JSONObject settings;
    public AdViewCallback callback;
    public AdInstanceInfo adInstance;

    public b(Context context) {
        super(context);
    }

    public void a(JSONObject settings) {
        this.settings = settings;
    }

    public void a(AdViewCallback callback) {
        this.callback = callback;
    }

    public void a(AdInstanceInfo adInstance) {
        this.adInstance = adInstance;
    }
}
