package unnamed;

/**
 * The app's side that attribution results go to.
 */
public interface AttributionSink {
}
