/*
 * Supplies new ItemPool items when the pool needs them; create ignores the stored pool and builds
 * each item with a null argument.
 */
package unnamed;

public class PoolFactoryAdapter implements ItemPool.Factory<ItemPool.Item> {
    public final ItemPool pool;

    public PoolFactoryAdapter(ItemPool pool) {
        this.pool = pool;
    }

    @Override
    public ItemPool.Item create() {
        return new ItemPool.Item(null);
    }
}
