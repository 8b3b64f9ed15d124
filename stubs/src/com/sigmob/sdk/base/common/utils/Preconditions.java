// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// argument checks; NoThrow ones only log.
package com.sigmob.sdk.base.common.utils;

import com.sigmob.sdk.base.common.logging.SigmobLog;

public class Preconditions {
    public static class NoThrow {
        public static boolean checkNotNull(Object object) {
            if (object == null) {
                SigmobLog.e("Object can not be null.");
                return false;
            }
            return true;
        }
    }
}
