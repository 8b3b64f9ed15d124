package unnamed;

/**
 * Toasts under their other name: the same as {@link ToastUtil}.
 */
public class ToastUtils extends ToastUtil {
}
