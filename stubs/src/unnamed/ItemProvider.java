// Stand-in for BaseRecyclerViewAdapterHelper's item provider (renamed into unnamed), which no
// registry here serves: the layout and filling of one view type of a MultiTypeAdapter.
package unnamed;

public abstract class ItemProvider<T, VH extends ItemViewHolder> {

    public abstract int layout();

    public abstract int viewType();

    public abstract void convert(VH holder, T item, int position);
}
