package dl;

import io.reactivex.observers.DisposableObserver;

/**
 * RxJava 2's DisposableObserver under its short name, where onNext is written {@code b}. A subclass
 * may override either name.
 */
public abstract class b_2<T> extends DisposableObserver<T> {
    public abstract void b(T t);

    @Override
    public void onNext(T t) {
        b(t);
    }
}
