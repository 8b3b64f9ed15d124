/*
 * Starts loading through the owner's mediator, and does nothing when the mediator is still null at
 * run time.
 */
package unnamed;

public class StartLoadRunnable implements Runnable {
    public final BaseAdLoader owner;

    public StartLoadRunnable(BaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mMediator != null) {
            owner.mMediator.startLoading();
        }
    }
}
