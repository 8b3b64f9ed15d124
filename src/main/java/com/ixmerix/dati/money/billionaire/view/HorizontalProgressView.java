/*
 * Draws a pill-shaped bar in two steps: a full-width rounded track, then a rounded fill of the
 * same height whose right edge comes from the stored progress. setProgress stores the clamped
 * value and asks for a redraw, and onDraw reads it.
 */
package com.ixmerix.dati.money.billionaire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to a progress of 0-100.
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped so the fill stays inside the track: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends fully round.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRoundRect(rect, r, r, paint);
        // The track's rect is reused and only its right edge moves; for example, width 300 and
        // progress 40 give a right edge of 120.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#FFC940"));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
