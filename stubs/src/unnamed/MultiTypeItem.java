// Stand-in for BaseRecyclerViewAdapterHelper's multi-type item (renamed into unnamed), which no
// registry here serves: an item that tells its view type.
package unnamed;

public interface MultiTypeItem {
    int getType();
}
