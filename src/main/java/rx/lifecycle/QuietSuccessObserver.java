/*
 * A Single observer that ignores success values and swallows errors, printing them only when
 * LogConfig.DEBUG is true; subclasses can override onSuccess alone.
 */
package rx.lifecycle;

import config.LogConfig;

import io.reactivex.observers.DisposableSingleObserver;

/**
 *  解决仅有 onSucess 方法，实现 onError 接口的方法
 */

public class QuietSuccessObserver<T> extends DisposableSingleObserver<T> {
  @Override
  public void onError(Throwable throwable) {
    if (LogConfig.DEBUG) {
      throwable.printStackTrace();
    }
  }

  @Override
  public void onSuccess(T value) {
  }

}
