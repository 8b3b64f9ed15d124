package unnamed;

/**
 * One ad of a request, handed back to the requester with the outcome.
 */
public class AdInfo {
}
