/*
 * Mutable holder for one video ad's settings: tracker lists grouped by playback event, click,
 * custom, icon and privacy links, skippability, companion data and per-orientation resources. The
 * lists and the resource map start empty in the constructor and are filled by callers afterwards.
 * getResource picks the landscape or portrait resource from an Android Configuration orientation
 * value and falls back to landscape for any other value.
 */
package unnamed;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VastVideoConfig implements Serializable{
    /**
     * Fixed serialization version; changing it makes configs serialized earlier fail to
     * deserialize.
     */
    public static final long serialVersionUID = 2L;
    public final String name = "VastVideoConfig";
    @NonNull
    public final ArrayList<BaseEntry> impressions;
    @NonNull
    public final ArrayList<VastTracker> trackers;
    @NonNull
    public final ArrayList<TimedPriority> companions;
    @NonNull
    public final ArrayList<BaseEntry> startTrackers;
    @NonNull
    public final ArrayList<BaseEntry> firstQuartileTrackers;
    @NonNull
    public final ArrayList<BaseEntry> midpointTrackers;
    @NonNull
    public final ArrayList<BaseEntry> thirdQuartileTrackers;
    @NonNull
    public final ArrayList<BaseEntry> completeTrackers;
    @NonNull
    public final ArrayList<BaseEntry> pauseTrackers;
    @NonNull
    public final ArrayList<BaseEntry> skipTrackers;
    @Nullable
    public String clickThroughUrl;
    public @Nullable CompanionAd companionAd;
    public String videoUrl;
    public boolean isSkippable;
    public @Nullable VastResource landscapeResource;
    public @Nullable VastResource portraitResource;
    /**
     * Unlike the lists, this reference is not final and can be replaced; it starts as an empty
     * HashMap.
     */
    public @NonNull
    Map<String, VastResource> resourceMap;
    @Nullable
    public String customUrl;

    public boolean isRendered;
    @Nullable
    public String iconUrl;

    public String privacyUrl;

    public VastVideoConfig() {
        this.impressions = new ArrayList();
        this.trackers = new ArrayList();
        this.companions = new ArrayList();
        this.startTrackers = new ArrayList();
        this.firstQuartileTrackers = new ArrayList();
        this.midpointTrackers = new ArrayList();
        this.thirdQuartileTrackers = new ArrayList();
        this.completeTrackers = new ArrayList();
        this.pauseTrackers = new ArrayList();
        this.skipTrackers = new ArrayList();
        this.resourceMap = new HashMap();
        this.isRendered = false;
    }

    /**
     * Appends in order and keeps duplicates; ArrayList.addAll throws NullPointerException for a
     * null list.
     */
    public final void addImpressions(@NonNull List<BaseEntry> trackers) {
        this.impressions.addAll(trackers);
    }

    /**
     * Replaces both resources together; either may be null, and getResource then returns null for
     * that orientation.
     */
    public final void setResources(@Nullable VastResource landscapeResource, @Nullable VastResource portraitResource) {
        this.landscapeResource = landscapeResource;
        this.portraitResource = portraitResource;
    }

    @Nullable
    public final VastResource getResource(int orientation) {
        // Any value other than portrait, such as ORIENTATION_UNDEFINED or ORIENTATION_SQUARE,
        // falls back to the landscape resource.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return this.landscapeResource;
            case Configuration.ORIENTATION_PORTRAIT:
                return this.portraitResource;
            default:
                return this.landscapeResource;
        }
    }
}
