/*
 * Binds each coin record to a row of three text views: a label, a formatted time and a signed coin
 * amount. setRecords replaces the list and redraws every row, and rows appear in the list's own
 * order.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin records, newest first: what paid, when, and the coins (+ for income).
 */
public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.Holder> {

    /**
     * Starts empty, so getItemCount returns 0 before any records are set; setRecords keeps the
     * caller's list itself.
     */
    public List<DailyLimitManager.CoinRecord> records = new ArrayList<>();

    public void setRecords(List<DailyLimitManager.CoinRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DailyLimitManager.CoinRecord record = records.get(position);
        holder.title.setText(record.title != null ? record.title : record.remark);
        holder.time.setText(DateUtils.format(record.time, DateUtils.DT_YMD_HM));
        // Positive amounts get a plus sign, so 50 shows "+50". Negative amounts already carry
        // their minus sign, and 0 shows "0" with no sign.
        holder.coin.setText(record.coin > 0 ? "+" + record.coin : String.valueOf(record.coin));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView coin;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_record_title_tv);
            time = view.findViewById(R.id.item_record_time_tv);
            coin = view.findViewById(R.id.item_record_coin_tv);
        }
    }
}
