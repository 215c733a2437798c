package hl;

import io.reactivex.Observer;
import kk.l_2;

/** RxJava 2's Subject under its short name: an Observable that is also an Observer; {@code b} is onNext. */
public abstract class e_2<T> extends l_2<T> implements Observer<T> {
    public final void b(T value) {
        onNext(value);
    }
}
