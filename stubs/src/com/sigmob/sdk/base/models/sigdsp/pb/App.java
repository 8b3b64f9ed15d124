// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the app part of a bid request (the stand-in sends no app fields).
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONObject;

public class App {
    public JSONObject toJson() {
        return new JSONObject();
    }

    public static class Builder {
        public App build() {
            return new App();
        }
    }
}
