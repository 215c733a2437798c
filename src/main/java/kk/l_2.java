package kk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Observable under its short name, with the short names of the operators the decompiled
 * callers use. Any Observable becomes one through {@link #wrap}.
 */
public abstract class l_2<T> extends Observable<T> {
    @SuppressWarnings("unchecked")
    public static <T> l_2<T> wrap(ObservableSource<T> source) {
        if (source instanceof l_2) {
            return (l_2<T>) source;
        }
        return new l_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** fromIterable */
    public static <T> l_2<T> W(Iterable<? extends T> items) {
        return wrap(Observable.fromIterable(items));
    }

    /** just */
    public static <T> l_2<T> d0(T item) {
        return wrap(Observable.just(item));
    }

    /** subscribeOn */
    public final l_2<T> w0(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** observeOn */
    public final l_2<T> h0(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** map */
    public final <R> l_2<R> e0(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** doOnNext */
    public final l_2<T> E(Consumer<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    /** doOnError */
    public final l_2<T> C(Consumer<? super Throwable> onError) {
        return wrap(doOnError(onError));
    }

    /** doOnComplete */
    public final l_2<T> A(Action onComplete) {
        return wrap(doOnComplete(onComplete));
    }

    /** subscribe() */
    public final Disposable s0() {
        return subscribe();
    }

    /** subscribe; a throw from the observer's onNext reaches its onError */
    public final void c(Observer<? super T> observer) {
        safeSubscribe(observer);
    }
}
