package unnamed;

/**
 * A decoded image held in the memory cache.
 */
public class DecodedImage {
}
