package rx.lifecycle;

import config.LogConfig;

/**
 * Ignores completion. Errors print a stack trace only when LogConfig.DEBUG is set.
 */
public class QuietCompletableObserver extends dl.a_2 {

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
    if (LogConfig.DEBUG) {
      throwable.printStackTrace();
    }
  }
}
