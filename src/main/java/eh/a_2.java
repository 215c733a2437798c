package eh;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** RxLifecycle's LifecycleTransformer under its short name (that class is final, so this wraps it). */
public final class a_2<T> implements ObservableTransformer<T, T> {
    private final LifecycleTransformer<T> transformer;

    public a_2(LifecycleTransformer<T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return transformer.apply(upstream);
    }
}
