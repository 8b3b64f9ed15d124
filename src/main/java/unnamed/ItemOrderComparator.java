/*
 * Orders OrderedItems.Item by descending priority, placing a preferred item ahead of a
 * non-preferred one when priorities are equal.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按优先级降序排列，优先级相同时标记项靠前
 */
public class ItemOrderComparator implements Comparator<OrderedItems.Item> {
    public final OrderedItems owner;

    public ItemOrderComparator(OrderedItems owner) {
        this.owner = owner;
    }

    @Override
    public int compare(OrderedItems.Item o1, OrderedItems.Item o2) {
        // Subtracting o1 from o2 gives descending order, e.g. priorities 3 and 5 yield 2, so o2
        // sorts first.
        int res = o2.priority - o1.priority;
        if (res == 0) {
            if (o1.preferred && o2.preferred) {
                res = 0;
            } else if (o1.preferred) {
                res = -1;
            } else if (o2.preferred) {
                res = 1;
            }
        }
        return res;
    }
}
