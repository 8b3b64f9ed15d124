package unnamed;

/**
 * Told when a request context is cancelled or its settings change.
 */
public abstract class ContextCallbacks {
    public abstract void onCancellationRequested();

    public abstract void onPrefetchChanged();

    public abstract void onIntermediateResultsExpectedChanged();

    public abstract void onPriorityChanged();
}
