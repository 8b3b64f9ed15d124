/*
 * Builds its whole layout in code: a vertical column holding one row per idiom and, 24dp below,
 * the choice rows. setData rebuilds both from scratch and records the key. A choice tap reports
 * that character with the current key, and update, called with a choice, paints every blank at
 * once.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

/**
 * The idiom puzzle: the idioms with their missing character (the key) left blank, and under
 * them the characters to choose from, four to a row. A tap on a character tells the listener the
 * chosen character and the key; update(option) then writes the choice into the blanks, green
 * when it is the key and red when not.
 */
public class GuessIdiomView extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(String option, String correctAnswer);
    }

    public OnSelectListener listener;
    /**
     * The missing character; setData sets it and update compares each choice against it.
     */
    public String curCorrectKey;
    public final LinearLayout idiomsLayout;
    public final LinearLayout charsLayout;
    /**
     * Every cell of every idiom that held the key; update writes into all of them.
     */
    public final List<TextView> blanks = new ArrayList<>();
    public final List<TextView> charViews = new ArrayList<>();

    public GuessIdiomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        idiomsLayout = new LinearLayout(context);
        idiomsLayout.setOrientation(VERTICAL);
        addView(idiomsLayout);
        charsLayout = new LinearLayout(context);
        charsLayout.setOrientation(VERTICAL);
        charsLayout.setPadding(0, DensityUtils.dp2px(context, 24), 0, 0);
        addView(charsLayout);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public String getCurCorrectKey() {
        return curCorrectKey;
    }

    public void setData(List<String> idioms, List<String> chars, String key) {
        curCorrectKey = key;
        // Clearing both layouts and both lists first lets setData run again for the next puzzle
        // without old cells staying on screen or in the lists.
        idiomsLayout.removeAllViews();
        charsLayout.removeAllViews();
        blanks.clear();
        charViews.clear();
        for (String idiom : idioms) {
            LinearLayout row = row(idiomsLayout);
            for (int i = 0; i < idiom.length(); i++) {
                // Idioms are split one char at a time and matched against key, so every occurrence
                // blanks: in 一心一意 with key 一 the first and third cells are blank. A key longer
                // than one char matches no cell and leaves no blanks.
                String c = idiom.substring(i, i + 1);
                boolean blank = c.equals(key);
                TextView cell = cell(row, blank ? "" : c, blank ? 0xFFFFF3C4 : Color.WHITE);
                if (blank) {
                    blanks.add(cell);
                }
            }
        }
        LinearLayout row = null;
        for (int i = 0; i < chars.size(); i++) {
            // A new row starts at indexes 0, 4, 8 and so on, so ten choices fill rows of 4, 4 and
            // 2.
            if (i % 4 == 0) {
                row = row(charsLayout);
            }
            final String c = chars.get(i);
            TextView cell = cell(row, c, 0xFFFFD26A);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(c, curCorrectKey);
                }
            });
            charViews.add(cell);
        }
    }

    /** Shows the chosen character in the blanks. */
    public void update(String option) {
        for (TextView blank : blanks) {
            blank.setText(option);
            // Green for the key, red otherwise; TextUtils.equals also copes with a null option or
            // key.
            blank.setTextColor(TextUtils.equals(option, curCorrectKey) ? 0xFF2E9E4F : 0xFFE0463C);
        }
    }

    public final LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        parent.addView(row);
        return row;
    }

    public final TextView cell(LinearLayout row, String text, int color) {
        // Cells are 48dp squares with 4dp margins and corner radius, converted to pixels for this
        // screen.
        int size = DensityUtils.dp2px(getContext(), 48);
        int margin = DensityUtils.dp2px(getContext(), 4);
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextSize(24);
        cell.setTextColor(0xFF333333);
        cell.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(margin);
        cell.setBackground(bg);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        row.addView(cell, params);
        return cell;
    }
}
