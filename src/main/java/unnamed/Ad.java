package unnamed;

/**
 * An ad that can be asked to load.
 */
public interface Ad {
    void loadAd();
}
