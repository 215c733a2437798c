package rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns each list argument into an Observable by passing it unchanged to Observable.fromIterable.
 */
public class ListToObservable<T> implements Function<List<T>, Observable<T>> {
  @Override
  public Observable<T> apply(List<T> items) {
    return Observable.fromIterable(items);
  }
}
