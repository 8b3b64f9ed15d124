// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the cache entry a reply's headers allow (ETag and Cache-Control max-age).
package com.sigmob.volley.toolbox;

import com.sigmob.volley.Cache;
import com.sigmob.volley.NetworkResponse;

public class HttpHeaderParser {
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        if (response.headers == null) {
            return entry;
        }
        entry.etag = response.headers.get("ETag");
        String control = response.headers.get("Cache-Control");
        if (control != null && control.contains("max-age=")) {
            try {
                entry.ttl = System.currentTimeMillis()
                        + 1000 * Long.parseLong(control.replaceAll(".*max-age=(\\d+).*", "$1"));
            } catch (NumberFormatException ignored) {
            }
        }
        return entry;
    }
}
