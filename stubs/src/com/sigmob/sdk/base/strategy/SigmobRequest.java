// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// a request to the Sigmob server. Subclasses give the body and parse and deliver the reply.
package com.sigmob.sdk.base.strategy;

import com.sigmob.volley.DefaultRetryPolicy;
import com.sigmob.volley.NetworkResponse;
import com.sigmob.volley.Response;
import com.sigmob.volley.VolleyError;

public abstract class SigmobRequest<T> {
    public final String url;
    public final int method;
    public DefaultRetryPolicy retryPolicy;
    public boolean shouldCache = true;

    public SigmobRequest(String url, int method, Object errorListener) {
        this.url = url;
        this.method = method;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Whether the reply may be cached.
     */
    public void a(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    /**
     * The log prefix of this request.
     */
    public String j() {
        return "[" + url + "] ";
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public abstract void deliverError(VolleyError error);

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public byte[] getBody() {
        return null;
    }
}
