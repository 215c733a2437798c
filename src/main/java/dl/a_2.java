package dl;

import io.reactivex.observers.DisposableCompletableObserver;

/** RxJava 2's DisposableCompletableObserver under its short name. */
public abstract class a_2 extends DisposableCompletableObserver {
}
