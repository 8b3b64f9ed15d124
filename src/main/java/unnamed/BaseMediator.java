package unnamed;

import java.util.List;

/**
 * Runs the line items of one ad unit for a loader and reports to it.
 */
public abstract class BaseMediator<T extends AdAdapter> {
    public abstract void setMediatorListener(AdEventListener mediatorListener);

    public abstract void setAdListener(FeedEventListener adListener);

    public abstract boolean isLoading();

    public abstract void startLoading();

    public abstract void destroy();

    public abstract boolean hasReadyAdapter();

    public abstract T getReadyAdapter();

    public abstract List<T> getReadyAdapters();

    public abstract List<T> getAllAdapters();

    public abstract LineItem findLineItem(String lineItemId);
}
