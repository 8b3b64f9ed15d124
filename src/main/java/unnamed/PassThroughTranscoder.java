package unnamed;

/**
 * A transcoder that hands the decoded resource on unchanged.
 */
public class PassThroughTranscoder<Z, R> {
    @SuppressWarnings("unchecked")
    public Resource<R> transcode(Resource<Z> toTranscode) {
        return (Resource<R>) toTranscode;
    }
}
