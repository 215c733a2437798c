package lk;

import io.reactivex.disposables.Disposable;

/** RxJava 2's Disposable under its short name. */
public interface c_2 extends Disposable {
    static c_2 of(Disposable disposable) {
        if (disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
