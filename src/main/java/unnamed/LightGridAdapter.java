package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lights laid over the symbol grid: all dark until lightUp names the cells to light.
 */
public class LightGridAdapter extends SymbolGridAdapter {
    public final Set<Integer> lit = new HashSet<>();

    public LightGridAdapter(Context context, List<Integer> ids) {
        super(context, ids);
    }

    public void lightUp(List<Integer> positions) {
        lit.addAll(positions);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setVisibility(lit.contains(position) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
