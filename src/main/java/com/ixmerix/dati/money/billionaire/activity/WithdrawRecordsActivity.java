/*
 * Lists the user's withdrawal records in a RecyclerView. initView sets a linear layout, installs
 * an empty RecordAdapter and asks ApiClient.loadWithdrawRecords for data with a listener holding
 * this activity; setRecords hands a list to the adapter, which redraws all rows. Until a non-empty
 * list arrives the adapter shows one placeholder row. Tapping a record's status opens
 * StatusInfoDialog with its reason when the status is 3 or 5 and a reason exists.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.RecordsListener;
import unnamed.WithdrawRecord;

public class WithdrawRecordsActivity extends _BaseActivity {

    public RecyclerView withdrawRecordListView;

    /**
     * Created in initView before the load request starts.
     */
    public RecordAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_withdraw_record_layout);
        // Fills withdrawRecordListView, which initView uses right after.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Bound to the back view by the generated binding.
     */
    public void onNavBackClicked() {
        finish();
    }

    public void initView() {
        withdrawRecordListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this);
        withdrawRecordListView.setAdapter(adapter);

        // Results arrive later through the listener; until then the list shows the placeholder.
        ApiClient.loadWithdrawRecords(this, new RecordsListener(this));
    }

    public final void setRecords(ArrayList<WithdrawRecord> records) {
        adapter.setRecords(records);
    }

    /**
     * Serves either a single placeholder row of type 1 or one row per record; records stays null
     * until setRecords is called.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<WithdrawRecord> records;

        public RecordAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // getItemViewType returns 1 only when there are no records; every other type gets a
            // record row.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, viewGroup, false);
                return new EmptyViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item_layout, viewGroup, false);
                return new RecordViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Placeholder holders need no data, so only record rows are filled.
            if (viewHolder instanceof RecordViewHolder) {
                final WithdrawRecord record = records.get(position);
                RecordViewHolder holder = (RecordViewHolder) viewHolder;
                // e.g. amount 12.34 shows as +12.3; the format uses the default locale, so the
                // decimal mark may differ.
                holder.titleText.setText("现金提现 +" + String.format("%.1f", record.amount));
                holder.timeText.setText(record.time);

                holder.statusText.setText(record.getStatusText());
                holder.statusText.setBackgroundColor(record.getStatusColor());
                // Set on every bind because holders are reused; record is final so the lambda sees
                // this row's record.
                holder.statusText.setOnClickListener(v -> {
                    // Other statuses, or a missing reason, make the tap do nothing.
                    if ((record.status == 5 || record.status == 3) && !TextUtils.isEmpty(record.reason)) {
                        StatusInfoDialog dialog = new StatusInfoDialog(context);
                        dialog.setReason(record.reason);
                        dialog.show();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Returns 1, not 0, for a null or empty list so the placeholder row is shown.
            if (records == null || records.size() == 0) {
                return 1;
            }

            return records.size();
        }

        @Override
        public int getItemViewType(int position) {
            // An empty list shows a single placeholder item of type 1
            if (records == null || records.size() == 0) {
                return 1;
            }

            // The default view type is 0, which onCreateViewHolder treats as a record row.
            return super.getItemViewType(position);
        }

        /**
         * Keeps the given list itself, not a copy, and rebinds every row.
         */
        public void setRecords(ArrayList<WithdrawRecord> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        /**
         * Looks up the three text views once so each bind does not search the view tree.
         */
        class RecordViewHolder extends RecyclerView.ViewHolder {

            public View itemView;
            public TextView titleText;
            public TextView timeText;
            public TextView statusText;

            public RecordViewHolder(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;

                titleText = this.itemView.findViewById(R.id.withdraw_record_item_title);
                timeText = this.itemView.findViewById(R.id.withdraw_record_item_time);
                statusText = this.itemView.findViewById(R.id.withdraw_record_item_status);
            }
        }

        /**
         * Holds the placeholder layout; nothing is bound to it.
         */
        class EmptyViewHolder extends RecyclerView.ViewHolder {

            public EmptyViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }


    }

    /**
     * Full-screen dialog with a transparent background that shows a failure reason; back and
     * outside touches cannot cancel it, so only its acknowledge button closes it.
     */
    private static class StatusInfoDialog extends Dialog {

        public ViewGroup reasonLayout;
        public TextView reasonText;

        public StatusInfoDialog(@NonNull Context context) {
            // Uses the dialogNoBg style when no theme is given.
            this(context, R.style.dialogNoBg);
        }

        public StatusInfoDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // The view is built in the constructor, so setReason can be called right after
            // construction.
            initDialog(context);
        }

        public void initDialog(Context context) {
            // Inflated with a null parent; the window layout below sets its size.
            View view = LayoutInflater.from(context).inflate(R.layout.alert_withdraw_status_info_dialog, null);
            setContentView(view);

            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fills the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ButterKnife.bind(this, view);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            reasonLayout = view.findViewById(R.id.alert_withdraw_status_info_my_reason_layout);
            reasonText = view.findViewById(R.id.alert_withdraw_status_info_my_reason_tv);
            view.findViewById(R.id.alert_withdraw_status_info_iknow_tv).setOnClickListener(v -> dismiss());

        }

        public StatusInfoDialog setReason(String reason) {
            // A null or empty reason hides the reason row; both paths return this for chaining.
            if (TextUtils.isEmpty(reason)) {
                reasonLayout.setVisibility(View.GONE);
                return this;
            }

            reasonText.setText(reason);
            reasonLayout.setVisibility(View.VISIBLE);
            return this;
        }
    }

}
