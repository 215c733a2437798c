package kk;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/** RxJava 2's MaybeObserver under its short name, where onSubscribe is written {@code a}. */
public interface i_2<T> extends MaybeObserver<T> {
    void a(lk.c_2 d);

    @Override
    default void onSubscribe(Disposable d) {
        a(lk.c_2.of(d));
    }
}
