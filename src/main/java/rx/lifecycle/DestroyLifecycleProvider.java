package rx.lifecycle;

import kk.l_2;

/**
 * Lifecycle source for untilDestroy, whose events are of type fh.b_2.
 */
public interface DestroyLifecycleProvider {
  l_2<fh.b_2> lifecycleEvents();
}
