package rx.lifecycle;

import config.LogConfig;

/**
 * Drops every item and completion. Errors print a stack trace only when LogConfig.DEBUG is set.
 */
public class QuietObserver<T> extends dl.b_2<T> {

  @Override
  public void b(T t) {
  }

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
