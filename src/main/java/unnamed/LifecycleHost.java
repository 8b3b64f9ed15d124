package unnamed;

/**
 * A lifecycle that listeners register with.
 */
public interface LifecycleHost {
    void register(LifecycleCallback listener);

    void unregister(LifecycleCallback listener);
}
