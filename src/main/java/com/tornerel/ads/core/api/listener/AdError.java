/*
 * Carries one ad load failure as a numeric code and a fixed name from the five factory methods,
 * plus a free-text message that appendError builds up. Callers attach either the line item that
 * failed or, through setIsAdUnitLevelError, the ad unit, along with the per-line-item errors and
 * the time spent. toString renders all of it and puts each child error on its own indented line.
 */
package com.tornerel.ads.core.api.listener;

import unnamed.AdUnit;
import unnamed.LineItem;

import java.util.List;

/**
 * Why an ad failed to load: a code, its message and the line item (or ad unit) it belongs to.
 */
public class AdError {
    public final int code;
    public final String name;
    /**
     * Starts empty rather than null, which appendError and toString rely on when they call
     * isEmpty.
     */
    public String message = "";
    public LineItem lineItem;
    public boolean isAdUnitLevel;
    public AdUnit adUnit;
    public List<AdError> lineItemErrors;
    public long adUnitFailedSpentTime;

    public AdError(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Each factory returns a fresh instance, so appending to one error's message never changes
     * another's.
     */
    public static AdError INTERNAL_ERROR() {
        return new AdError(1, "INTERNAL_ERROR");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError(2, "INVALID_REQUEST");
    }

    public static AdError NETWORK_ERROR() {
        return new AdError(3, "NETWORK_ERROR");
    }

    public static AdError OVER_IMP_CAP() {
        return new AdError(4, "OVER_IMP_CAP");
    }

    public static AdError IN_IMP_PACE() {
        return new AdError(5, "IN_IMP_PACE");
    }

    /**
     * Joins with a comma after the first text: appending "timeout" then "no fill" gives "timeout,
     * no fill". Returns this so calls can chain.
     */
    public AdError appendError(String error) {
        message = message.isEmpty() ? error : message + ", " + error;
        return this;
    }

    public AdError innerMessage(String innerMessage) {
        return appendError(innerMessage);
    }

    public void setLineItem(LineItem lineItem) {
        this.lineItem = lineItem;
    }

    public AdError setIsAdUnitLevelError(boolean isAdUnitLevel, AdUnit adUnit) {
        this.isAdUnitLevel = isAdUnitLevel;
        this.adUnit = adUnit;
        return this;
    }

    public void setLineItemErrorList(List<AdError> errors) {
        this.lineItemErrors = errors;
    }

    public void setAdUnitFailedSpentTime(long spentTime) {
        this.adUnitFailedSpentTime = spentTime;
    }

    @Override
    public String toString() {
        // Example: code 3 with message "timeout" and a line item gives "NETWORK_ERROR(3): timeout,
        // LineItem: " followed by the line item's brief description.
        StringBuilder sb = new StringBuilder(name).append('(').append(code).append(')');
        if (!message.isEmpty()) {
            sb.append(": ").append(message);
        }
        // The ad unit takes precedence: when the error is flagged ad-unit level and has a unit,
        // the line item is not printed even if set.
        if (isAdUnitLevel && adUnit != null) {
            sb.append(", AdUnit: ").append(adUnit.getId()).append(", spent ").append(adUnitFailedSpentTime).append("ms");
        } else if (lineItem != null) {
            sb.append(", LineItem: ").append(lineItem.getBriefDescription());
        }
        // Each child prints through its own toString after a newline and two spaces; a
        // grandchild's line gets the same two-space indent, so deeper nesting is not shown.
        if (lineItemErrors != null) {
            for (AdError error : lineItemErrors) {
                sb.append("\n  ").append(error);
            }
        }
        return sb.toString();
    }
}
