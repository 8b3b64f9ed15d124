/*
 * A bit set naming the clickable parts of a native ad view: each constant is one bit, an instance
 * holds their OR, and has tests for them. The builder ORs parts together, and build turns them
 * into an instance whose areas value cannot change.
 */
package com.tornerel.ads.core.api.ad.nativead.layout;

/**
 * Which parts of a native ad view react to clicks.
 */
public class InteractiveArea {
    /**
     * Thirteen flags, one per bit from 0 to 12, so TITLE is 1 and ROOT is 4096.
     */
    public static final int TITLE = 1, SUB_TITLE = 1 << 1, BODY = 1 << 2, ADVERTISER = 1 << 3,
            CALL_TO_ACTION = 1 << 4, ICON = 1 << 5, MEDIA_VIEW = 1 << 6, AD_CHOICES = 1 << 7,
            RATING_BAR = 1 << 8, RATING_TEXT = 1 << 9, PRICE = 1 << 10, STORE = 1 << 11, ROOT = 1 << 12;
    public final int areas;

    /**
     * Any int is accepted, and bits above ROOT are kept even though no constant names them.
     */
    public InteractiveArea(int areas) {
        this.areas = areas;
    }

    public static AreaBuilder Builder() {
        return new AreaBuilder();
    }

    public static InteractiveArea All() {
        // (4096 << 1) - 1 = 8191, the low thirteen bits, which covers every constant above.
        return new InteractiveArea((ROOT << 1) - 1);
    }

    public boolean has(int area) {
        // True if any bit of area is set, so a combined mask checks for either part, not both.
        // With areas 5 (TITLE|BODY), has(TITLE|ICON) computes 5 & 33 = 1 and returns true.
        return (areas & area) != 0;
    }

    public boolean hasTitle() {
        return has(TITLE);
    }

    public boolean hasBody() {
        return has(BODY);
    }

    public boolean hasCallToAction() {
        return has(CALL_TO_ACTION);
    }

    public boolean hasIconLayout() {
        return has(ICON);
    }

    public boolean hasMediaViewLayout() {
        return has(MEDIA_VIEW);
    }

    public boolean hasRootLayout() {
        return has(ROOT);
    }

    public static class AreaBuilder {
        public int areas;

        public AreaBuilder add(int area) {
            // Because this is an OR, adding the same part twice changes nothing: TITLE added twice
            // still gives 1.
            areas |= area;
            return this;
        }

        public AreaBuilder addTitle() {
            return add(TITLE);
        }

        public AreaBuilder addSubTitle() {
            return add(SUB_TITLE);
        }

        public AreaBuilder addBody() {
            return add(BODY);
        }

        public AreaBuilder addAdvertiser() {
            return add(ADVERTISER);
        }

        public AreaBuilder addCallToAction() {
            return add(CALL_TO_ACTION);
        }

        public AreaBuilder addIconLayout() {
            return add(ICON);
        }

        public AreaBuilder addMediaViewLayout() {
            return add(MEDIA_VIEW);
        }

        public AreaBuilder addAdChoicesLayout() {
            return add(AD_CHOICES);
        }

        public AreaBuilder addRatingBar() {
            return add(RATING_BAR);
        }

        public AreaBuilder addRatingTextView() {
            return add(RATING_TEXT);
        }

        public AreaBuilder addPrice() {
            return add(PRICE);
        }

        public AreaBuilder addStore() {
            return add(STORE);
        }

        public AreaBuilder addRootLayout() {
            return add(ROOT);
        }

        public InteractiveArea build() {
            return new InteractiveArea(areas);
        }
    }
}
