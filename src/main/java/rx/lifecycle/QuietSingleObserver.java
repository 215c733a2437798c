package rx.lifecycle;

import config.LogConfig;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Discards every result. Null arguments to onSubscribe, onError or onSuccess throw, and errors print only
 * when LogConfig.DEBUG is set.
 */
public final class QuietSingleObserver<T> implements MaybeObserver<T> {

  @Override
  public void onSubscribe(Disposable d) {
    Intrinsics.checkNotNullParameter(d, "d");
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
    if (LogConfig.DEBUG) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSuccess(T t) {
    Intrinsics.checkNotNullParameter(t, "t");

  }
}
