package unnamed;

/**
 * Items ordered by priority (see {@link ItemOrderComparator}).
 */
public class OrderedItems {
    /** An item with its priority; a preferred item goes first among equal priorities. */
    public static class Item {
        public final int priority;
        public final boolean preferred;

        public Item(int priority, boolean preferred) {
            this.priority = priority;
            this.preferred = preferred;
        }
    }
}
