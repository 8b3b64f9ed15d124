/*
 * Draws equal slices plus a fixed pointer, and applies one rotation angle to the slices only.
 * spinTo animates that angle from its current position to a target that puts the chosen slice's
 * middle at the top, redrawing each frame, and reports the slot at the end. Leaving the window
 * drops the listener and cancels the animation.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ixmerix.dati.money.billionaire.R;

/**
 * The daily turntable's wheel: its slots (labels from R.array.daily_turntable_slots) clockwise
 * from the pointer at the top. spinTo turns it a few rounds and stops with that slot under the
 * pointer, then tells the rotate listener.
 */
public class DailyTurntableWheelSurfView extends View {

    /** Told when a spin has stopped, with the slot under the pointer. */
    public interface RotateListener {
        void onRotateEnd(int slot);
    }

    public static final long SPIN_MILLIS = 4000L;
    static final int ROUNDS = 6;
    static final int[] COLORS = {Color.parseColor("#FFE082"), Color.parseColor("#FF7043")};

    public final String[] slots;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public final Path pointer = new Path();
    public float angle;
    public RotateListener rotateListener;
    public ValueAnimator animator;

    public DailyTurntableWheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slots = getResources().getStringArray(R.array.daily_turntable_slots);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDailyTurntableRotateListener(RotateListener listener) {
        rotateListener = listener;
    }

    /** Turns the wheel so that the slot's middle stops under the pointer. */
    public void spinTo(final int slot) {
        float sweep = 360f / slots.length;
        // Taking the angle modulo 360 keeps the wheel's visible position but brings the start
        // below 360, so the end value is always more than five turns ahead.
        float start = angle % 360;
        // Slot i's middle sits (i + 0.5) * sweep clockwise from the top, so this rotation brings
        // it to the top after six full rounds; with 8 slots, slot 2 gives 2160 + (360 - 112.5) =
        // 2407.5, and 112.5 + 247.5 = 360.
        float end = 360 * ROUNDS + (360 - (slot + 0.5f) * sweep);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (rotateListener != null) {
                    rotateListener.onRotateEnd(slot);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners go first because cancelling ends the animation, which would otherwise call
        // onAnimationEnd and report a slot for a view that is gone.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // r is 92% of half the smaller side, so the pointer's top edge, r + r/12 from the centre
        // (0.498 of that side), stays inside the view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f * 0.92f;
        float sweep = 360f / slots.length;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(r / 7);
        canvas.save();
        // Slices and labels are drawn in this rotated frame; the restore below lets the pointer be
        // drawn unrotated at the top.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < slots.length; i++) {
            paint.setColor(COLORS[i % 2]);
            // Slot 0 starts at the top (-90 degrees) and the slots run clockwise.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            canvas.save();
            // Rotating by the slice's middle angle carries the label, drawn straight above the
            // centre, onto the middle of slice i.
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            paint.setColor(Color.parseColor("#B71C1C"));
            canvas.drawText(slots[i], cx, cy - r * 0.7f, paint);
            canvas.restore();
        }
        canvas.restore();
        pointer.reset();
        // The pointer is a downward triangle whose base lies r/12 above the rim and whose tip
        // reaches r/8 inside it.
        pointer.moveTo(cx - r / 10, cy - r - r / 12);
        pointer.lineTo(cx + r / 10, cy - r - r / 12);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.parseColor("#D32F2F"));
        canvas.drawPath(pointer, paint);
    }
}
