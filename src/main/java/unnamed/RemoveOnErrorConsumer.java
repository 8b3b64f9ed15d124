/*
 * Error listener that removes its stored key from CompositionFactory's pending tasks on any
 * failure and ignores the error itself.
 */
package unnamed;

public final class RemoveOnErrorConsumer implements ResultListener<Throwable> {
    public final  String key;

    public RemoveOnErrorConsumer(String key){
        this.key = key;
    }

    @Override
    public void onResult(Throwable error) {
        CompositionFactory.getPendingTasks().remove(this.key);
    }
}
