/*
 * Wraps EventBus's default bus behind one shared instance. Register, unregister and post all reach
 * that same bus, so it also delivers events posted straight through EventBus.getDefault().
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: EventBus's default bus.
 */
public class EventBusHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
