/*
 * Supplies a RecyclerView with plain white TextViews, each saying that a name from the given list
 * won a prize.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** The scrolling strip of lucky users: "<name> 抽中了奖品", endlessly. */
public class LuckyUserAdapter extends RecyclerView.Adapter<LuckyUserAdapter.Holder> {
    final List<String> names;
    final String actId;

    public LuckyUserAdapter(List<String> names, String actId) {
        this.names = names;
        this.actId = actId;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView v) {
            super(v);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView v = new TextView(parent.getContext());
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 8, 24, 8);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every third row from position 0 names a big prize, so positions 0, 3 and 6 show 大奖 and
        // 1, 2 and 4 show 奖品. Names wrap by modulo, so with 4 names position 5 shows names.get(1).
        String prize = position % 3 == 0 ? "大奖" : "奖品";
        ((TextView) holder.itemView).setText(names.get(position % names.size()) + " 抽中了" + prize);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the strip effectively endless, and an empty list reports 0 so
        // the modulo in onBindViewHolder never divides by zero.
        return names.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
