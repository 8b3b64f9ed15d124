package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    /**
     * @return the line item id, the key the mediator knows it by.
     */
    String getLineItem();

    String getName();

    AdType getAdType();

    int getNetworkId();

    Map<String, String> getServerExtras();

    /**
     * @return the load timeout in ms.
     */
    long getRequestTimeOut();
}
