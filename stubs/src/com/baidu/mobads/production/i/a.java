// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: the native ad
// producer of one ad place.
package com.baidu.mobads.production.i;

import android.content.Context;

import com.baidu.mobads.production.c.c;

public class a extends c {
    public a(Context context, String adPlaceId) {
        d = context;
        h = adPlaceId;
    }
}
