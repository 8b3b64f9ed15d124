package com.ixmerix.dati.money.billionaire;

import android.provider.Settings;

/**
 * The app on the host's device, which Robolectric runs in place of App (it takes Test + the
 * application's name): the device has an Android ID before the app starts, as every device has.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
        super.onCreate();
    }
}
