package rx.lifecycle;

import config.LogConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Discards every result. Null arguments to a, onError or onSuccess throw, and errors print only
 * when LogConfig.DEBUG is set.
 */
public final class QuietSingleObserver<T> implements kk.i_2<T> {

  @Override
  public void a(lk.c_2 d) {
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
