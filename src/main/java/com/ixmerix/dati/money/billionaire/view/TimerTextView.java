/*
 * Runs a CountDownTimer with one-second ticks and writes the remaining time into the text, rounded
 * up to whole seconds. A new startTimer cancels any earlier countdown, and detaching from the
 * window cancels the running one.
 */
package com.ixmerix.dati.money.billionaire.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text that counts down to zero each second, as HH:mm:ss (or mm:ss without hours), and then
 * runs the given action.
 */
public class TimerTextView extends TextView {
    private CountDownTimer timer;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer(long millis, final Runnable onFinish, final boolean showHours) {
        if (timer != null) {
            timer.cancel();
        }
        // Writes the starting value before the timer runs.
        show(millis, showHours);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                show(left, showHours);
            }

            @Override
            public void onFinish() {
                // Sets 00:00 explicitly before running the action.
                show(0, showHours);
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        }.start();
    }

    private void show(long millis, boolean showHours) {
        // Rounded up, so 1,500 ms shows 2 s. With hours, 3,725 s shows 01:02:05; without hours the
        // minutes don't wrap, so it shows 62:05.
        long s = (millis + 999) / 1000;
        setText(showHours ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
