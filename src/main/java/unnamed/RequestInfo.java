package unnamed;

/**
 * What a pipeline stage knows about the request it works on.
 */
public interface RequestInfo {
    String getId();

    AdLogger getLogger();

    ImageRequest getImageRequest();
}
