/*
 * Adapter over a list of drawable ids: getView reuses a recycled ImageView when one is handed
 * back, otherwise builds and sizes a new one, and in both cases sets the image for the position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The scratch card's grid of symbols: one icon (a drawable id) per cell.
 */
public class SymbolGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<Integer> ids;

    public SymbolGridAdapter(Context context, List<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes that any recycled view came from this adapter and is therefore an
        // ImageView.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // Converts 56 dp to pixels; for example, density 2.0 gives 112 px, and the int cast
            // truncates any fraction.
            int size = (int) (56 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        view.setImageResource(ids.get(position));
        return view;
    }
}
