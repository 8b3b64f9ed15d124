// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: the view of a native
// H5 ad of one placement.
package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

import unnamed.CachedAdPlacement;

public class BaiduNativeH5AdView extends RelativeLayout {
    public final int backgroundResId;
    public CachedAdPlacement placement;

    public BaiduNativeH5AdView(Context context, int backgroundResId) {
        super(context);
        this.backgroundResId = backgroundResId;
    }

    public void setAdPlacement(CachedAdPlacement placement) {
        this.placement = placement;
    }
}
