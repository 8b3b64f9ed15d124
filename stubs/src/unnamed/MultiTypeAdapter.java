// Stand-in for BaseRecyclerViewAdapterHelper's multi-type adapter (renamed into unnamed), which no
// registry here serves: each item's view type picks the provider that lays it out and fills it.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeAdapter<T, VH extends ItemViewHolder> extends RecyclerView.Adapter<ItemViewHolder> {

    /** Told which item was tapped. */
    public interface ItemClickListener {
        /**
         * The listener gets only the adapter and position in this stub, while
         * BaseRecyclerViewAdapterHelper's item click listener is also passed the tapped view.
         */
        void onItemClick(MultiTypeAdapter<?, ?> adapter, int position);
    }

    /** The providers by view type. */
    public class ProviderDelegate {
        final SparseArray<ItemProvider<T, VH>> providers = new SparseArray<>();

        public void registerProvider(ItemProvider<T, VH> provider) {
            providers.put(provider.viewType(), provider);
        }
    }

    public final ProviderDelegate providerDelegate = new ProviderDelegate();
    public List<T> items;
    public ItemClickListener itemClickListener;

    public MultiTypeAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract int getViewType(T item);

    public abstract void registerItemProvider();

    /** Registers the providers; subclasses call it from their constructor. */
    public void finishInitialize() {
        registerItemProvider();
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts only the items in this stub; BaseRecyclerViewAdapterHelper's adapter also counts
        // header, footer and load-more rows and shifts item positions by the header count.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = providerDelegate.providers.get(viewType).layout();
        final ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T item = items.get(position);
        providerDelegate.providers.get(getViewType(item)).convert((VH) holder, item, position);
    }
}
