package unnamed;

/**
 * Told when its host starts, stops or is destroyed.
 */
public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onDestroy();
}
