// Stand-in for the BackgroundLibrary view-background inflater (com.noober.background): the app's
// layouts here use plain backgrounds, so inject does nothing.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
