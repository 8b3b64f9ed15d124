package unnamed;

/**
 * Dispatches params to {@link ParamsHandler} (see {@link ParamsDispatchTask}).
 */
public class ParamsDispatcher {
}
