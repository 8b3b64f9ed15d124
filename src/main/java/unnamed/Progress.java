package unnamed;

/**
 * Upload progress of a request.
 */
public class Progress {
}
