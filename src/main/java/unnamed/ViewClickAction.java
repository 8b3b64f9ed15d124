package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the bound click listeners: butterknife's debouncing listener, calling {@code doClick(View)}.
 */
public abstract class ViewClickAction extends DebouncingOnClickListener {
}
