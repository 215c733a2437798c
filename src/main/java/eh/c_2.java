package eh;

import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

/** RxLifecycle under its short name: {@code b} is bindUntilEvent. */
public final class c_2 {
    private c_2() {}

    public static <T, R> a_2<T> b(Observable<R> lifecycle, R event) {
        return new a_2<>(RxLifecycle.bindUntilEvent(lifecycle, event));
    }
}
