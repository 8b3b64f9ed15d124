// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// how long a reply may be cached.
package com.sigmob.volley;

public interface Cache {
    class Entry {
        public String etag;
        public long ttl;
    }
}
