package com.ixmerix.dati.money.billionaire;

import android.app.Application;
import android.content.Context;

/**
 * Smallest version for the server calls (issue 4); issue 3 writes the real one.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }
}
