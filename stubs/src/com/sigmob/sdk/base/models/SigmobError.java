// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the server's error codes.
package com.sigmob.sdk.base.models;

public enum SigmobError {
    ERROR_SIGMOB_NETWORK(600100), ERROR_SIGMOB_REQUEST(600101), ERROR_SIGMOB_STRATEGY(600103),
    ERROR_SIGMOB_AD_SLOT(600104), ERROR_SIGMOB_APP_ID(600105);

    public final int errorCode;

    SigmobError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
