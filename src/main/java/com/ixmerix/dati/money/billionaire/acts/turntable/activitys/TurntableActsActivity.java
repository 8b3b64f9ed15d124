/*
 * Lists every event schedule from ActRepository as a tappable row showing its start and end times;
 * a tap launches TurntableActivity for that event's id. findExchangeEntry is a lookup over the
 * repository's exchange entries.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.activitys;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.activity._BaseActivity;

import unnamed.ActExchangeConfig;
import unnamed.ActRepository;
import unnamed.ActSchedule;

/** The list of lucky-shop events; each opens its event page. */
public class TurntableActsActivity extends _BaseActivity {

    /** The exchange page of event actId, null if it has none. */
    public static ActExchangeConfig.Entry findExchangeEntry(String actId) {
        for (ActExchangeConfig.Entry entry : ActRepository.getInstance().getExchanges()) {
            // A linear scan that returns the first entry whose id equals actId; entries without an
            // id are skipped, and a null actId matches nothing.
            if (entry.id != null && entry.id.equals(actId)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ActSchedule schedule : ActRepository.getInstance().getSchedules()) {
            TextView row = new TextView(this);
            // Padding is in raw pixels, not dp.
            row.setPadding(32, 32, 32, 32);
            row.setText(schedule.startTime + " - " + schedule.endTime);
            row.setOnClickListener(v -> TurntableActivity.launchActivity(this, schedule.actId, "acts_list", TurntableActsActivity.class.getCanonicalName()));
            list.addView(row);
        }
        setContentView(list);
    }
}
