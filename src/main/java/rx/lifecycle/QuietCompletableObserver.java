/*
 * A Completable observer that ignores completion and swallows errors, printing the stack trace
 * only when LogConfig.DEBUG is true.
 */
package rx.lifecycle;

import config.LogConfig;

import io.reactivex.observers.DisposableCompletableObserver;

public class QuietCompletableObserver extends DisposableCompletableObserver {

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
