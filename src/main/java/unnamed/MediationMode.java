package unnamed;

/**
 * How an ad unit orders and waits for its line items.
 */
public class MediationMode {
    /**
     * TIME: the first ready line item wins; ECPM: wait while a higher eCPM one is loading.
     */
    public enum LoadType {TIME, ECPM}

    /**
     * ECPM: highest eCPM first; SHUFFLE: a weighted random order.
     */
    public enum SortType {
        ECPM("eCPM Sort"), SHUFFLE("Shuffle");

        public final String name;

        SortType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
