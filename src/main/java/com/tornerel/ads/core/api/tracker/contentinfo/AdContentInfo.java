/*
 * Holds what an ad displayed, filled in field by field by its adapter and reported with clicks.
 * Every field may stay null except contentType, which starts as UNKNOWN; isApp has no default.
 */
package com.tornerel.ads.core.api.tracker.contentinfo;

/**
 * What an ad showed, as far as the adapter can tell; reported with clicks.
 */
public class AdContentInfo {
    public enum ContentType {UNKNOWN, SMALL_IMAGE, LARGE_IMAGE, GROUP_IMAGE, VIDEO, SMALL_IMAGE_VERTICAL}

    public enum IsApp {YES, NO}

    /**
     * All text fields start null and stay so unless a setter fills them.
     */
    public String title, body, advertiser, callToAction, iconUrl, imageUrl, rating, clickUrl, pkgName;
    public ContentType contentType = ContentType.UNKNOWN;
    public IsApp isApp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setIsApp(IsApp isApp) {
        this.isApp = isApp;
    }

    @Override
    public String toString() {
        // Prints only the title, body, content type and package name; unset fields appear as
        // "null".
        return "title: " + title + ", body: " + body + ", type: " + contentType + ", pkg: " + pkgName;
    }
}
