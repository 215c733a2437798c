package rx.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * Lifecycle source for untilDestroy, whose events are of type ActivityEvent.
 */
public interface DestroyLifecycleProvider {
  Observable<ActivityEvent> lifecycleEvents();
}
