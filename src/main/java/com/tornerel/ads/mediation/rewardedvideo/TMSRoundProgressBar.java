/*
 * Draws a circular progress indicator. A full circle is drawn in mCircleColor, then an arc in
 * mCircleProgressColor sweeps clockwise from twelve o'clock by mProgress/mMax of a turn, and the
 * integer percentage can be drawn in the centre. The style setters redraw through invalidate, so
 * they must be called on the UI thread; setMax and setProgress use postInvalidate and may be
 * called from any thread.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring (style STROKE) or disc (style FILL) whose progress part grows clockwise from the top,
 * optionally with the percentage in the middle.
 */
public class TMSRoundProgressBar extends View {
    public static final int STROKE = 0;
    public static final int FILL = 1;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mOval = new RectF();
    public int mRoundWidth = 6;
    public int mCircleColor = 0xFF333333;
    public int mCircleProgressColor = 0xFFFFFFFF;
    public int mStyle = STROKE;
    public boolean mTextIsDisplayable;
    public int mMax = 100;
    public int mProgress;

    public TMSRoundProgressBar(Context context) {
        super(context);
    }

    public TMSRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by half the stroke width so the ring stays inside the view. For
        // example, a 100x80 view with width 6 gives cx 50, cy 40 and radius 40 - 3 = 37.
        float radius = Math.min(cx, cy) - mRoundWidth / 2f;
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setColor(mCircleProgressColor);
        // In FILL mode, FILL_AND_STROKE together with useCenter=true draws a pie wedge over the
        // ring. STROKE draws only the arc outline.
        mPaint.setStyle(mStyle == FILL ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Start angle -90 is the top of the circle. A progress of 25 with max 100 sweeps
        // 360*25/100 = 90 degrees, a quarter turn clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, mStyle == FILL, mPaint);

        if (mTextIsDisplayable) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(0);
            mPaint.setTextSize(radius * 0.6f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The percentage uses integer division, so progress 1 of max 3 shows "33%".
            // Subtracting half of (descent+ascent) from cy centres the glyphs vertically rather
            // than sitting them on the baseline.
            canvas.drawText(100 * mProgress / mMax + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    public void setRoundWidth(int roundWidth) {
        mRoundWidth = roundWidth;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        mCircleProgressColor = circleProgressColor;
        invalidate();
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        mTextIsDisplayable = textIsDisplayable;
        invalidate();
    }

    /**
     * A max below 1 is taken as 1.
     */
    public synchronized void setMax(int max) {
        mMax = Math.max(max, 1);
        postInvalidate();
    }

    /**
     * Clamped to 0..max.
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }
}
