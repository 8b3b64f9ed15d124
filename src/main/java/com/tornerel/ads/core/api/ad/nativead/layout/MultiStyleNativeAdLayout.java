/*
 * Maps each FeedType to the layout set for it. setLayout replaces any earlier layout for that type
 * and returns this for chaining, and getLayout gives null for a type that has none.
 */
package com.tornerel.ads.core.api.ad.nativead.layout;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.EnumMap;
import java.util.Map;

/**
 * A native layout per feed type.
 */
public class MultiStyleNativeAdLayout {
    public final Map<FeedType, NativeAdLayout> layouts = new EnumMap<>(FeedType.class);

    public MultiStyleNativeAdLayout setLayout(FeedType feedType, NativeAdLayout layout) {
        layouts.put(feedType, layout);
        return this;
    }

    public NativeAdLayout getLayout(FeedType feedType, ILineItem lineItem) {
        return layouts.get(feedType);
    }
}
