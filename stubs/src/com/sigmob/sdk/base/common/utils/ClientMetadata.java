// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the device-side values sent with requests: the user id the server gave, and the GDPR consent.
package com.sigmob.sdk.base.common.utils;

public class ClientMetadata {
    public static final ClientMetadata sInstance = new ClientMetadata();
    public String uid;
    public int gdprConsentStatus;

    public static ClientMetadata getInstance() {
        return sInstance;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * "0" unknown, "1" accepted, "2" denied.
     */
    public static String getGdprConsentStatus() {
        return String.valueOf(sInstance.gdprConsentStatus);
    }
}
