package rx.lifecycle;

import io.reactivex.functions.Function;

import java.util.List;

import kk.l_2;

/**
 * Turns each list argument into an l_2 by passing it unchanged to l_2.W.
 */
public class ListToObservable<T> implements Function<List<T>, l_2<T>> {
  @Override
  public l_2<T> apply(List<T> items) {
    return l_2.W(items);
  }
}
