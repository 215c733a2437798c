package hl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxJava 2's PublishSubject under its short name: {@code V0()} is create(), {@code T0()} is
 * toSerialized().
 */
public final class b_2<T> extends e_2<T> {
    private final Subject<T> subject;

    private b_2(Subject<T> subject) {
        this.subject = subject;
    }

    public static <T> b_2<T> V0() {
        return new b_2<>(PublishSubject.create());
    }

    public e_2<T> T0() {
        return new b_2<>(subject.toSerialized());
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
