/*
 * Pairs two requests for the same resource so the second serves as a fallback. Both begin
 * together. State queries read from the first until it has failed and from the second after that.
 * Only a failure of the second reaches the parent. Permission checks ask the parent first, where a
 * null parent allows everything, then require the asking request to be the first or, once the
 * first has failed, the second. setRequests must run before most methods, since they dereference
 * first or second.
 */
package unnamed;

import android.support.annotation.Nullable;

/**
 * A coordinator for two requests that are both trying to load the same resource. The second request
 * is used as a backup to the first request.
 */
public final class RequestCoordinator implements Coordinator, Request {
    @Nullable
    public final Coordinator parent;
    public Request first;
    public Request second;


    public RequestCoordinator(@Nullable Coordinator parent) {
        this.parent = parent;
    }

    public void setRequests(Request first, Request second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void begin() {
        first.begin();
        second.begin();
    }

    @Override
    public void clear() {
        first.clear();
        // The first is always cleared, but the second only while it is running.
        if (second.isRunning()) {
            second.clear();
        }
    }

    @Override
    public void pause() {
        // A first request that has already failed is not paused.
        if (!first.isFailed()) {
            first.pause();
        }
        if (second.isRunning()) {
            second.pause();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        return parentCanSetImage() && isRequestInPair(request);
    }

    public final boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        return parentCanNotifyStatusChanged() && isRequestInPair(request);
    }

    public final boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        return parentCanNotifyCleared() && isRequestInPair(request);
    }

    public final boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    @Override
    public boolean isAnyResourceSet() {
        // True when the parent reports a resource or the currently active request has one.
        return parentIsAnyResourceSet() || isResourceSet();
    }

    public final boolean parentIsAnyResourceSet() {
        return parent != null && parent.isAnyResourceSet();
    }

    @Override
    public void onRequestSucceeded(Request request) {
        // Success of either request goes straight to the parent.
        if (parent != null) {
            parent.onRequestSucceeded(this);
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        // Failure of any request other than the second only restarts the second if it is idle.
        // Only the second's failure is passed to the parent.
        if (!request.equals(second)) {
            // Start the backup request unless it is already running.
            if (!second.isRunning()) {
                second.restartIfNeeded();
            }
            return;
        }

        if (parent != null) {
            parent.onRequestFailed(this);
        }
    }

    @Override
    public boolean isRunning() {
        // Example: while first has not failed, this reflects first; after first fails it reflects
        // second.
        Request active = first.isFailed() ? second : first;
        return active.isRunning();
    }

    @Override
    public boolean isResourceSet() {
        Request active = first.isFailed() ? second : first;
        return active.isResourceSet();
    }

    @Override
    public boolean isFailed() {
        // A failed first with a backup still working does not count as failure; both must fail.
        return first.isFailed() && second.isFailed();
    }

    @Override
    public boolean isCancelled() {
        Request active = first.isFailed() ? second : first;
        return active.isCancelled();
    }

    @Override
    public boolean isComplete() {
        Request active = first.isFailed() ? second : first;
        return active.isComplete();
    }

    @Override
    public void restartIfNeeded() {
        // Only the first is restarted here; the second is restarted through onRequestFailed when
        // the first fails.
        if (!first.isRunning()) {
            first.restartIfNeeded();
        }
    }

    public final boolean isRequestInPair(Request request) {
        // The second is accepted only after the first has failed, so a backup that finishes early
        // cannot set its image or send notices while the first is still live.
        return request.equals(first) || (first.isFailed() && request.equals(second));
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        if (o instanceof RequestCoordinator) {
            RequestCoordinator that = (RequestCoordinator) o;
            // Equivalent only to another coordinator whose two members match pairwise in the same
            // order.
            return first.isEquivalentTo(that.first) && second.isEquivalentTo(that.second);
        }
        return false;
    }
}
