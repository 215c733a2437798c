package rx.lifecycle;

import kk.l_2;

/**
 * Provides lifecycle events as an observable.
 */
public interface ViewLifecycleProvider {
  /**
   * @return an observable that emits the lifecycle events.
   */
  l_2<fh.a_2> lifecycleEvents();
}
