package dl;

import io.reactivex.observers.DisposableSingleObserver;

/** RxJava 2's DisposableSingleObserver under its short name. */
public abstract class c_2<T> extends DisposableSingleObserver<T> {
}
