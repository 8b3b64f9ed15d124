package unnamed;

import android.net.Uri;

public class ResourceRequest {
    public final Producer<ImageRequest> producer;
    public final RequestInfo request;
    public long timestamp;

    public ResourceRequest(Producer<ImageRequest> producer, RequestInfo request) {
        this.producer = producer;
        this.request = request;
        this.timestamp = 0;
    }

    public Producer<ImageRequest> getProducer() {
        return this.producer;
    }

    public RequestInfo getRequest() {
        return this.request;
    }

    public String getRequestId() {
        return this.request.getId();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AdLogger getLogger() {
        return this.request.getLogger();
    }

    public Uri getUri() {
        return this.request.getImageRequest().getSourceUri();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
