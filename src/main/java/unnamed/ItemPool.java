package unnamed;

/**
 * A pool of items made by its factory.
 */
public class ItemPool {
    /** Makes a new item. */
    public interface Factory<T> {
        T create();
    }

    /** An item of the pool with its value. */
    public static class Item {
        public Object value;

        public Item(Object value) {
            this.value = value;
        }
    }
}
