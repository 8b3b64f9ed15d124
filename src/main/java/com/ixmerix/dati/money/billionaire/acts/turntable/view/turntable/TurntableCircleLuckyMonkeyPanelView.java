package com.ixmerix.dati.money.billionaire.acts.turntable.view.turntable;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PanelItem;
import unnamed.PanelResultCallback;

/**
 * The nine-cell wheel: eight prize cells round the middle. A draw lights the cells in turn, three
 * rounds and on to the cell of the prize index, then calls back.
 */
public class TurntableCircleLuckyMonkeyPanelView extends GridLayout {
    /** The grid positions of the ring, clockwise from the top left. */
    static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    final List<TextView> cells = new ArrayList<>();
    boolean rotating;
    int current;

    public TurntableCircleLuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int i = 0; i < 9; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setMinWidth(160);
            cell.setMinHeight(160);
            addView(cell);
            cells.add(cell);
        }
    }

    public void setData(List<PanelItem> items) {
        for (int i = 0; i < RING.length; i++) {
            cells.get(RING[i]).setText(i < items.size() ? items.get(i).name : "");
        }
    }

    public boolean isRotating() {
        return rotating;
    }

    public void startRotate(final int index, final PanelResultCallback callback) {
        rotating = true;
        final int steps = 3 * RING.length + ((index - current) % RING.length + RING.length) % RING.length;
        step(steps, callback);
    }

    void step(final int left, final PanelResultCallback callback) {
        for (int i = 0; i < RING.length; i++) {
            cells.get(RING[i]).setBackgroundColor(i == current ? Color.YELLOW : Color.TRANSPARENT);
        }
        if (left == 0) {
            rotating = false;
            callback.onRotateEnd();
            return;
        }
        postDelayed(() -> {
            current = (current + 1) % RING.length;
            step(left - 1, callback);
        }, 60);
    }
}
