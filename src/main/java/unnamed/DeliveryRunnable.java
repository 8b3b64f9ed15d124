package unnamed;

import android.util.Pair;

public class DeliveryRunnable implements Runnable {
    public final RequestDispatcher.Callback owner;
    public final Pair entry;

    public DeliveryRunnable(RequestDispatcher.Callback owner, Pair pair) {
        this.owner = owner;
        this.entry = pair;
    }

    @Override
    public void run() {
        this.owner.dispatcher.deliver((Producer) this.entry.first, (RequestInfo) this.entry.second);
    }
}
