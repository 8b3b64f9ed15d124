package unnamed;

/**
 * The decoded image whose frames a CloseableImageHolder keeps.
 */
public interface ImageSource {
}
