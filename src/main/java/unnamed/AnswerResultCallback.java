package unnamed;

/**
 * A step of an {@link AnswerTaskChain}: it does its part of an answer and hands its results on to
 * {@code next}, or stops the chain by not calling it.
 */
public abstract class AnswerResultCallback {
    public AnswerResultCallback next;

    public abstract void onResult(Object... params);
}
