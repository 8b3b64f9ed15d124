/*
 * Keeps an offscreen bitmap as the cover, painted gray with an optional watermark. The finger's
 * path is drawn onto it with a CLEAR-mode stroke, which wipes the pixels it covers. Alongside
 * that, erase marks cells of an 8-pixel grid whose centres fall within half the stroke width of
 * the stroke, so coverage is counted without reading pixels. onSizeChanged builds the bitmap,
 * canvas and grid, and touches return false until it has run. When the finger lifts, a cleared
 * share above maxPercent stops the cover from drawing and calls the listener.
 */
package com.ixmerix.dati.money.billionaire.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch-off cover: the finger erases it along its path (as wide as the eraser), and once the
 * cleared share of the view passes the maximum percent the whole cover goes and the listener is
 * told. The cleared share is counted on a grid of small cells.
 */
public class ScratchView extends View {
    /**
     * Side of a grid cell in pixels; erase also uses it as its sampling step along a stroke.
     */
    private static final int CELL = 8;

    /** Told once, when the cover is scratched off. */
    public interface EraseStatusListener {
        void onCompleted(View view);
    }

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private Drawable watermark;
    /**
     * Percent of grid cells that must be cleared; ACTION_UP compares it with a strict
     * greater-than.
     */
    private int maxPercent = 70;
    private EraseStatusListener listener;
    private boolean[] cleared;
    private int cols;
    private int rows;
    private int clearedCount;
    private float lastX;
    private float lastY;
    private boolean completed;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR mode turns the stroked pixels transparent instead of painting over them.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        setEraserSize(60);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.listener = listener;
    }

    /** The picture of the cover, stretched over the view. */
    public void setWatermark(int resId) {
        // If the view has no size yet, drawCover returns at once and onSizeChanged paints the
        // watermark later.
        watermark = getResources().getDrawable(resId);
        drawCover();
    }

    public void setEraserSize(int size) {
        erasePaint.setStrokeWidth(size);
    }

    public void setMaxPercent(int percent) {
        maxPercent = percent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new size starts over: a fresh bitmap, a fresh grid and a cleared count of zero.
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        // Ceiling division, so partial cells at the edges still count; a width of 100 gives 13
        // columns.
        cols = (w + CELL - 1) / CELL;
        rows = (h + CELL - 1) / CELL;
        cleared = new boolean[cols * rows];
        clearedCount = 0;
        drawCover();
    }

    private void drawCover() {
        if (coverCanvas == null) {
            return;
        }
        // Gray first and then the watermark, stretched to the bitmap's bounds.
        coverCanvas.drawColor(Color.LTGRAY);
        if (watermark != null) {
            watermark.setBounds(0, 0, cover.getWidth(), cover.getHeight());
            watermark.draw(coverCanvas);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once completed, nothing is drawn, so whatever lies under the view shows through.
        if (cover != null && !completed) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed when there is no cover or it is already
        // gone.
        if (completed || cover == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new path; the zero-length erase call marks the cells around
                // the touch point.
                path.reset();
                path.moveTo(x, y);
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // lastX/lastY hold the previous event's point, so only the new segment is counted,
                // while the path keeps the whole stroke.
                erase(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Integer form of cleared/total > maxPercent/100; with 1000 cells and 70, at least
                // 701 cells are needed.
                if (clearedCount * 100 > maxPercent * cleared.length) {
                    completed = true;
                    invalidate();
                    if (listener != null) {
                        listener.onCompleted(this);
                    }
                }
                return true;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        // The whole path so far is redrawn each time; clearing pixels that are already clear
        // changes nothing.
        coverCanvas.drawPath(path, erasePaint);
        invalidate();
        return true;
    }

    /** Marks the cells within the eraser's reach of the stroke from (x0, y0) to (x1, y1). */
    private void erase(float x0, float y0, float x1, float y1) {
        // Half the stroke width: the default eraser of 60 gives a reach of 30.
        float r = erasePaint.getStrokeWidth() / 2;
        // One sample per cell length plus one; a 20-pixel segment gives 2 + 1 = 3 steps, sampled
        // at 0, 6.7, 13.3 and 20. A tap has length 0, so it gives 1 step.
        int steps = (int) (Math.hypot(x1 - x0, y1 - y0) / CELL) + 1;
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            // Box of cells around the sample, clamped to the grid so points near or past the edges
            // stay inside the array.
            int c0 = Math.max(0, (int) ((cx - r) / CELL));
            int c1 = Math.min(cols - 1, (int) ((cx + r) / CELL));
            int r0 = Math.max(0, (int) ((cy - r) / CELL));
            int r1 = Math.min(rows - 1, (int) ((cy + r) / CELL));
            for (int row = r0; row <= r1; row++) {
                for (int col = c0; col <= c1; col++) {
                    int i = row * cols + col;
                    // A cell counts only if its centre lies within r of the sample; the cleared
                    // flag stops it from being counted twice.
                    if (!cleared[i] && Math.hypot(col * CELL + CELL / 2f - cx, row * CELL + CELL / 2f - cy) <= r) {
                        cleared[i] = true;
                        clearedCount++;
                    }
                }
            }
        }
    }
}
