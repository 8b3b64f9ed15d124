package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorUtils {
    public static void startIfNotStarted(Animator animator) {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void startAll(FloatTarget... targets) {
        for (FloatTarget target : targets) {
            target.start();
        }
    }

    public static void stopAll(FloatTarget... targets) {
        for (FloatTarget target : targets) {
            target.stop();
        }
    }

    public static boolean anyRunning(FloatTarget... targets) {
        for (FloatTarget target : targets) {
            if (target.isRunning()) return true;
        }
        return false;
    }

    /**
     * Returns true if started.
     */
    public static boolean isStarted(ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

    /**
     * Returns true if animation is running.
     */
    public static boolean isRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }
}
