/*
 * An ad unit as the public API sees it: its id and its format.
 */
package com.tornerel.ads.core.api.model;

public interface IAdUnit {
    String getId();

    AdType getAdType();
}
