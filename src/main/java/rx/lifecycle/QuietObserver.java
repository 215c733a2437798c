/*
 * An Observable observer that drops every item and completion; errors are swallowed and printed
 * only when LogConfig.DEBUG is true.
 */
package rx.lifecycle;

import config.LogConfig;

import io.reactivex.observers.DisposableObserver;

public class QuietObserver<T> extends DisposableObserver<T> {

  @Override
  public void onNext(T t) {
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
