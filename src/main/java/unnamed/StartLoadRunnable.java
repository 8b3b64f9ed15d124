package unnamed;

public class StartLoadRunnable implements Runnable {
    public final AdLoader2 owner;

    public StartLoadRunnable(AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mMediator != null) {
            owner.mMediator.startLoading();
        }
    }
}
