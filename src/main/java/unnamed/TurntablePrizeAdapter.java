/*
 * Fills the prize grid from the event's remote config. refresh reads the prize list from
 * ActRepository and redraws. Each bound cell is a built-in column of three text views: the name,
 * the times won from TurntableHelper, and an exchange button whose ExchangeClickListener gets this
 * adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;

import java.util.ArrayList;
import java.util.List;

/** The prize grid of an event: each prize, how many were won, and its exchange button. */
public class TurntablePrizeAdapter extends RecyclerView.Adapter<TurntablePrizeAdapter.Holder> {
    final TurntableActivity activity;
    final String actId;
    /**
     * Starts empty so getItemCount works before any config is read.
     */
    List<ExchangeItem> prizes = new ArrayList<>();

    public TurntablePrizeAdapter(TurntableActivity activity, String actId) {
        this.activity = activity;
        this.actId = actId;
        // Reads the config at once, so the grid has data before the first layout.
        refresh();
    }

    public static Context getContext(TurntablePrizeAdapter adapter) {
        return adapter.activity;
    }

    /** The event whose exchange page the buttons open. */
    public static String getType(TurntablePrizeAdapter adapter) {
        return adapter.actId;
    }

    public void refresh() {
        ActRemoteConfig config = ActRepository.getInstance().getConfig(actId, ActRemoteConfig.class);
        // A missing config or prize list gives an empty grid. Otherwise the config's own list is
        // used, without a copy.
        prizes = config == null || config.prizes == null ? new ArrayList<ExchangeItem>() : config.prizes;
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, count, button;

        /**
         * Relies on the child order that onCreateViewHolder creates: name, count, button.
         */
        Holder(LinearLayout v) {
            super(v);
            name = (TextView) v.getChildAt(0);
            count = (TextView) v.getChildAt(1);
            button = (TextView) v.getChildAt(2);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = new LinearLayout(parent.getContext());
        v.setOrientation(LinearLayout.VERTICAL);
        v.setGravity(Gravity.CENTER);
        // Exactly three children are added, matching the indexes the Holder reads.
        for (int i = 0; i < 3; i++) {
            v.addView(new TextView(parent.getContext()));
        }
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ExchangeItem item = prizes.get(position);
        holder.name.setText(item.name);
        // Each prize's count is looked up by its key within this event.
        holder.count.setText("已获得 " + TurntableHelper.getLotteryTimes(item.key, actId));
        holder.button.setText("去兑换");
        // A new listener on every bind keeps a recycled cell tied to its current prize.
        holder.button.setOnClickListener(new ExchangeClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }
}
