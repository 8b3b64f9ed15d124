/*
 * Turns subscription, error and success calls into task objects handed to post instead of handling
 * them inline.
 */
package unnamed;

public class ResultObserver<T> extends BaseResultObserver<T> {

    public ResultObserver(ResultSource<T, ? extends ResultSource> source) {
        super(source);
    }

    @Override
    public void subscribe(ResultConsumer<T> consumer,
                          ResultFunction<T> function) {
        // The function is stored before the subscribe task is posted, so it is already set when
        // that task runs.
        this.function = function;
        post(new SubscribeTask(this, consumer));
    }

    @Override
    public void onError(ResultEvent<T> error) {
        post(new ErrorTask(this, error));
    }

    @Override
    public void onSuccess(ResultEvent<T> success) {
        post(new SuccessTask(this, success));
    }
}
