package rx.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import kk.l_2;

/**
 * Lifecycle source for untilDestroy, whose events are of type ActivityEvent.
 */
public interface DestroyLifecycleProvider {
  l_2<ActivityEvent> lifecycleEvents();
}
