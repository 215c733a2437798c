package rx.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import kk.l_2;

/**
 * Provides lifecycle events as an observable.
 */
public interface ViewLifecycleProvider {
  /**
   * @return an observable that emits the lifecycle events.
   */
  l_2<FragmentEvent> lifecycleEvents();
}
