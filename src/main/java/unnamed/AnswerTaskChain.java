package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one answer of the idiom game, run in the order they were added; each step starts
 * the next one with its results.
 */
public class AnswerTaskChain {
    public final List<AnswerResultCallback> steps = new ArrayList<>();

    public static AnswerTaskChain create() {
        return new AnswerTaskChain();
    }

    public AnswerTaskChain add(AnswerResultCallback step) {
        if (!steps.isEmpty()) {
            steps.get(steps.size() - 1).next = step;
        }
        steps.add(step);
        return this;
    }

    public void start() {
        if (!steps.isEmpty()) {
            steps.get(0).onResult();
        }
    }
}
