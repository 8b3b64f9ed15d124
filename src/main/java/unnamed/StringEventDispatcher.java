/*
 * Contract for dispatching events that carry one optional string; implementations must accept
 * calls from any thread, as @AnyThread states.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StringEventDispatcher {

  /**
   * 分发指定事件
   */
  @AnyThread
  void dispatch(@NonNull Event event);

  final class Event {

    @Nullable
    public final String value;

    public Event(@Nullable String value) {
      this.value = value;
    }
  }
}
