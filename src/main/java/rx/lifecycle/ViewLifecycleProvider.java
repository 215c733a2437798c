package rx.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

/**
 * Provides lifecycle events as an observable.
 */
public interface ViewLifecycleProvider {
  /**
   * @return an observable that emits the lifecycle events.
   */
  Observable<FragmentEvent> lifecycleEvents();
}
