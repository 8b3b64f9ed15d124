package unnamed;

/** The exchange pages of the events. */
public class ActExchangeConfig {
    public static class Entry {
        /** The event whose prizes are exchanged. */
        public String id;
    }
}
