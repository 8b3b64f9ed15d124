// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: a native ad
// producer's context (d) and ad place id (h).
package com.baidu.mobads.production.c;

import android.content.Context;

public class c {
    public Context d;
    public String h;
}
